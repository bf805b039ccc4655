/*
 * Writer that appends everything it is given to one StringBuilder, so text written through it
 * accumulates there.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public final class StringBuilderWriter extends Writer {

    public final StringBuilder builder;
    public final CharArrayHolder buf;

    public StringBuilderWriter(StringBuilder builder) {
        this.buf = new CharArrayHolder();
        this.builder = builder;
    }

    public final Writer append(CharSequence charSequence) throws IOException {
        this.builder.append(charSequence);
        return this;
    }

    public final Writer append(CharSequence charSequence, int start, int end) throws IOException {
        this.builder.append(charSequence, start, end);
        return this;
    }

    /**
     * StringBuilder is neither Closeable nor Flushable, so close and flush leave the builder
     * untouched.
     */
    public final void close() throws IOException {
        if (((Object) this.builder) instanceof Closeable) {
            ((Closeable) (Object) this.builder).close();
        }
    }

    public final void flush() throws IOException {
        if (((Object) this.builder) instanceof Flushable) {
            ((Flushable) (Object) this.builder).flush();
        }
    }

    public final void write(char[] cbuf, int off, int len) throws IOException {
        // The single holder is reused on every call, pointed at the caller's array with its string
        // cleared, so concurrent writes on one instance would interfere.
        this.buf.chars = cbuf;
        this.buf.string = null;
        // Writer passes an offset and length but append takes start and end, hence off + len.
        this.builder.append(this.buf, off, off + len);
    }

    public final void write(int i) throws IOException {
        this.builder.append((char) i);
    }

    public final void write(String str, int off, int len) throws IOException {
        Objects.requireNonNull(str);
        this.builder.append(str, off, len + off);
    }
}
