/*
 * Abstract checked exception whose three constructors pass a message, a cause, or both through to
 * Exception.
 */
package unnamed;

public abstract class ConfigException extends Exception {
    public ConfigException(String str) {
        super(str);
    }

    public ConfigException(String str, Throwable th) {
        super(str, th);
    }

    public ConfigException(Throwable th) {
        super(th);
    }
}
