package unnamed;

import java.util.Locale;

/** Country codes in one spelling: two upper-case letters, e.g. "de" becomes "DE". */
public final class CountryCodes {

    public static String normalize(String code) {
        return code.toUpperCase(Locale.US);
    }
}
