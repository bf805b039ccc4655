package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

/**
 * The attributes of one section of a constraint, kept by name as written.
 */
public final class ConstraintAttributes {
    public final HashMap<String, String> values = new HashMap<>();
    public boolean isGuideline;
    public int barrierDirection = -1;

    public final void load(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            this.values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
        }
    }

    /** A custom attribute or method: its attributeName (or methodName) with its value. */
    public static void load(Context context, XmlPullParser parser, HashMap<String, String> custom) {
        String name = null;
        String value = null;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attribute = parser.getAttributeName(i);
            if ("attributeName".equals(attribute) || "methodName".equals(attribute)) {
                name = parser.getAttributeValue(i);
            } else {
                value = parser.getAttributeValue(i);
            }
        }
        if (name != null) {
            custom.put(name, value);
        }
    }
}
