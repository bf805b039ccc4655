/*
 * Converts between JSON strings and StringBuffer. Reading wraps the next string value, writing
 * emits the buffer's text, and null maps to null in both directions.
 */
package unnamed;

import java.io.IOException;

public class StringBufferAdapter extends TypeAdapter {
    @Override
    public final Object b(JsonReader in) {
        // a null token is consumed and read as null
        if (in.B() == 9) {
            in.x();
            return null;
        }
        return new StringBuffer(in.z());
    }

    @Override
    public final void c(JsonWriter out, Object value) throws IOException {
        StringBuffer buffer = (StringBuffer) value;
        out.v(buffer == null ? null : buffer.toString());
    }
}
