/*
 * Base class for metadata entries identified by a name, which is also the text form.
 */
package unnamed;

public abstract class NamedValue implements Metadata {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
