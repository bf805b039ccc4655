package unnamed;

import java.util.Arrays;

// Maps ASCII digits and letters (either case) to their base-36 value; all other entries are -1.
public abstract class HexDigits {

    public static final byte[] hexDigitValues;

    static {
        // Index by char code, which must be below 128. For example, '0' (48) gives 0, and both 'F'
        // (70) and 'f' (102) give 15.
        byte[] values = new byte[128];
        Arrays.fill(values, (byte) -1);
        for (int i = 0; i < 10; i++) {
            values[i + 48] = (byte) i;
        }
        for (int letter = 0; letter < 26; letter++) {
            byte value = (byte) (letter + 10);
            values[letter + 65] = value;
            values[letter + 97] = value;
        }
        hexDigitValues = values;
    }
}
