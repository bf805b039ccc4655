/*
 * Converts JSON tokens to and from BigInteger. read either consumes a null token or parses a
 * string token, and write passes the value straight to the writer.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class BigIntegerAdapter extends TypeAdapter {
    public BigIntegerAdapter() {
    }

    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader reader) {
        BigInteger value;
        // When peek returns 9, the token is consumed with nextNull and the result is null, so no
        // string is read.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        try {
            NumberStrings.checkLength(text);
            value = new BigInteger(text);
        } catch (NumberFormatException e) {
            // A NumberFormatException from the constructor goes to SyntaxErrors.fail with the text
            // and the reader's path; value is null only if fail returns.
            SyntaxErrors.fail(StringHelper.concat("Failed parsing '", text, "' as BigInteger; at path "), reader.getPath(true), e);
            value = null;
        }
        return value;
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter writer, Object value) throws IOException {
        writer.value((BigInteger) value);
    }
}
