/*
 * Holds one name and value pair; both fields are final.
 */
package unnamed;

public final class HeaderPair {
    public final String name;
    public final String value;

    public HeaderPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
