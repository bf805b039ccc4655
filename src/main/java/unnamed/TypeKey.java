package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * A type and its raw class, as Gson's TypeToken resolves them.
 */
public final class TypeKey {
    public final Type type;
    public final Class rawType;

    public TypeKey(Type type) {
        TypeToken token = TypeToken.get(type);
        this.type = token.getType();
        this.rawType = token.getRawType();
    }
}
