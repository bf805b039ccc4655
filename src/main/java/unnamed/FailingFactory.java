package unnamed;

import com.google.gson.JsonIOException;

/**
 * Reports why the type cannot be created, when an instance is asked for.
 */
public final class FailingFactory implements ObjectFactory {
    public final String message;
    public final byte type;
    public final boolean flag;

    public FailingFactory(String message, byte type, boolean flag) {
        this.message = message;
        this.type = type;
        this.flag = flag;
    }

    @Override
    public Object create() {
        throw new JsonIOException(this.message);
    }
}
