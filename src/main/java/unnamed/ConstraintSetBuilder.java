/*
 * Builds constraint entries from XML attributes and keeps them in a map keyed by view id.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * A constraint set read from XML: entries by view id.
 */
public final class ConstraintSetBuilder {
    public final HashMap<Integer, ConstraintEntry> constraints = new HashMap<>();

    public static ConstraintEntry create(Context context, AttributeSet attrs, boolean override) {
        ConstraintEntry entry = new ConstraintEntry();
        entry.override = override;
        // The id is -1 when the tag has no resource id attribute.
        entry.id = attrs.getIdAttributeResourceValue(-1);
        // Only the layout section is filled; motion, propertySet and transform stay empty here.
        entry.layout.load(context, attrs);
        return entry;
    }
}
