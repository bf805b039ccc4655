/*
 * Reads and writes java.net.URL values as JSON strings. On read, a JSON null, the literal string
 * "null" and a malformed URL all yield null, and the malformed case is first reported with the
 * reader's path. On write, a null URL becomes a JSON null and any other URL becomes its external
 * form.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonInput reader) {
        // 9 marks a JSON null
        if (reader.peek() == 9) {
            reader.skipValue();
            return null;
        }

        String text = reader.nextString();
        // The text "null" is handled apart from a real JSON null, so both read as a missing URL.
        if (text.equals("null")) {
            return null;
        }

        try {
            return new URL(text);
        } catch (MalformedURLException e) {
            // If report returns normally, the method falls through and returns null.
            ParseErrors.report(TextJoin.concat("Failed parsing '", text, "' as URL; at path "), reader.getPath(true), e);
        }
        return null;
    }

    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        URL url = (URL) value;
        final String text = url == null ? null : url.toExternalForm();
        writer.value(text);
    }
}
