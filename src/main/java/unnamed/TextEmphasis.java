/*
 * Holds the names accepted for text-emphasis values (auto or none, marker shapes, fill styles,
 * label positions) and one emphasis's width, alignment and offset.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TextEmphasis {
    public static final Pattern EMPTY_PATTERN = Pattern.compile("");
    public static final NameSet AUTO_OR_NONE = NameSet.of(2, "auto", "none");
    public static final NameSet MARKER_SHAPES = NameSet.of(3, "dot", "sesame", "circle");
    public static final NameSet FILL_STYLES = NameSet.of(2, "filled", "open");
    public static final NameSet LABEL_POSITIONS = NameSet.of(3, "after", "before", "outside");
    public final int width;
    public final byte alignment;
    public final int offset;

    public TextEmphasis(int width, int alignment, int offset) {
        this.width = width;
        // The alignment is narrowed to a byte, so only values from -128 to 127 keep their value.
        this.alignment = (byte) alignment;
        this.offset = offset;
    }
}
