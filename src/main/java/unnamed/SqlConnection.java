/*
 * Wraps a NativeHandle and turns SQL text into statements. prepare trims the text and upper-cases
 * its first three characters, then compares them with three known prefixes. A match yields a
 * BindableStatement with empty binding arrays; anything else yields a DefaultStatement. Both use
 * the same handle, and close closes it.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class SqlConnection implements AutoCloseable {
    public final NativeHandle handle;

    public SqlConnection(NativeHandle handle) {
        super();
        // Calling getClass() on a null handle throws NullPointerException, so a null handle is
        // rejected here.
        handle.getClass();
        this.handle = handle;
    }

    public final Statement prepareStatement(String sql) {
        return prepare(sql);
    }

    public final Statement prepare(String sql) {
        Statement stmt;
        sql.getClass();
        NativeHandle connection = handle;
        if (connection == null) {
            connection.getClass();
        }
        String text = Trimmer.trim(sql).toString();
        String trimmed = text;
        boolean bindable = false;
        // SQL shorter than three characters after trimming always gets a DefaultStatement.
        if (trimmed.length() >= 3) {
            String prefix = trimmed.substring(0, 3);
            prefix.getClass();
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            prefix = prefix.toUpperCase(Locale.ROOT);
            prefix.getClass();
            int i = prefix.hashCode();
            // The hash code narrows the prefix to one of three candidates before equals confirms
            // the match.
            if (i != 79487 ? i != 81978 ? i == 85954 && prefix.equals("") : prefix.equals("") : prefix.equals("")) {
                bindable = true;
            }
        }

        if (bindable) {
            // The statement receives the untrimmed sql; only the prefix check uses the trimmed
            // text.
            BindableStatement bindableStmt = new BindableStatement(connection, sql);
            bindableStmt.bindingTypes = new int[0];
            bindableStmt.longBindings = new long[0];
            bindableStmt.doubleBindings = new double[0];
            bindableStmt.stringBindings = new String[0];
            bindableStmt.blobBindings = new byte[0][];
            stmt = bindableStmt;
        } else {
            NativeHandle handle = connection;
            stmt = new DefaultStatement(handle, sql);

        }

        return stmt;
    }

    @Override
    public final void close() throws IOException {
        handle.close();
    }
}
