package unnamed;

import java.util.Arrays;

// Maps ASCII digits and letters (either case) to their base-36 value; all other entries are -1.
public abstract class HexDigits {

    public static final byte[] hexDigitValues;

    static {
        // Index by char code, which must be below 128. For example, '0' (48) gives 0, and both 'F'
        // (70) and 'f' (102) give 15.
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bArr[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            byte b = (byte) (i2 + 10);
            bArr[i2 + 65] = b;
            bArr[i2 + 97] = b;
        }
        hexDigitValues = bArr;
    }
}
