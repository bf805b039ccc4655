/*
 * Converts between java.net.URI and JSON strings. Reading yields null for a JSON null, the literal
 * text "null" or unparseable text, logging parse failures with the JSON path. Writing emits the
 * URI's string form, or a JSON null for a null URI.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UriTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) {
        // 9 is the token for a JSON null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String raw = reader.nextString();
        if (raw.equals("null")) return null;
        try {
            return new URI(raw);
        } catch (URISyntaxException e) {
            Logger2.warn(NetworkHelper.concat("Failed parsing '", raw, "' as URI; at path "), reader.getPath(true), e);
            return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        URI uri = (URI) value;
        writer.value(uri == null ? null : uri.toString());
    }
}
