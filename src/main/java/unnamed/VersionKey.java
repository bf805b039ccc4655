/*
 * Orders version keys by major number, then minor, ignoring label and detail, so keys that differ
 * only in text compare as equal.
 */
package unnamed;

public final class VersionKey implements Comparable {
    public final String detail;
    public final String label;
    public final int major;
    public final int minor;

    public VersionKey(int major, int minor, String label, String detail) {
        // getClass throws NullPointerException on a null label or detail before any field is set.
        label.getClass();
        detail.getClass();
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public final int compareTo(Object obj) {
        VersionKey version = (VersionKey) obj;
        version.getClass();
        // The result is a plain int difference, so 3 against 1 gives 2; values more than the int
        // range apart wrap around and can reverse the sign.
        int majorDifference = this.major - version.major;
        if (majorDifference == 0) {
            return this.minor - version.minor;
        }
        return majorDifference;
    }
}
