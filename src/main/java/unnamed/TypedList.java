package unnamed;

import java.util.ArrayList;

/** A list whose kind is told by its type byte. */
public final class TypedList extends ArrayList<Object> {
    public final byte type;

    public TypedList(byte type) {
        this.type = type;
    }
}
