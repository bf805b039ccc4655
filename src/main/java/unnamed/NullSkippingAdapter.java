/*
 * An adapter that discards any JSON value on read and returns null, and that writes JSON null
 * whatever object it is given.
 */
package unnamed;

import java.io.IOException;

public final class NullSkippingAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws MalformedJsonException {
        // skipValue consumes the entire value, including any nested arrays or objects, so the
        // reader ends up on the token that follows.
        jsonReader.skipValue();
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object unused) throws IOException {
        jsonWriter.nullValue();
    }

    @Override
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }
}
