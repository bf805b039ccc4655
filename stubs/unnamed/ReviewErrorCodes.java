// A stand-in for the Play Core review error codes: message and constant name by code.
package unnamed;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> errorMessages = new HashMap<>();
    public static final HashMap<Integer, String> errorNames = new HashMap<>();

    static {
        errorMessages.put(-1, "The Play Store app is either not installed or not the official version.");
        errorNames.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
