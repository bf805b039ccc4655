package unnamed;

import java.util.HashMap;

/**
 * One view's constraints: its layout, motion, property and transform attributes and custom values.
 */
public final class ConstraintEntry {
    public int id;
    public boolean override;
    public final ConstraintAttributes layout = new ConstraintAttributes();
    public final ConstraintAttributes motion = new ConstraintAttributes();
    public final ConstraintAttributes propertySet = new ConstraintAttributes();
    public final ConstraintAttributes transform = new ConstraintAttributes();
    public final HashMap<String, String> custom = new HashMap<>();
}
