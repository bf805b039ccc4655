/*
 * Makes an empty EnumSet when kind is 1 and an empty EnumMap for any other kind, taking the enum
 * class from the type's first type argument.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Creates an empty EnumSet (type 1) or EnumMap (type 0) for the enum named by the type argument.
 */
public final class EnumFactory implements ObjectFactory {
    public final Type type;
    public final byte kind;

    public EnumFactory(Type type, byte kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public Object create() {
        if (this.type instanceof ParameterizedType) {
            // For EnumSet<Color> the first argument is Color; a wildcard or type variable there is
            // not a Class.
            Type element = ((ParameterizedType) this.type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                switch (this.kind) {
                    case 1:
                        return EnumSet.noneOf((Class) element);
                    default:
                        return new EnumMap((Class) element);
                }
            }
        }
        // Raw types and non-Class arguments end here with a Gson I/O exception.
        throw new JsonIOException("Invalid EnumSet or EnumMap type: " + this.type);
    }
}
