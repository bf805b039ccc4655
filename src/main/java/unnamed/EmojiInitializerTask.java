/*
 * Runnable whose work is chosen by a byte kind. Kind 0 calls c() on the EmojiCompat singleton
 * inside a named trace section, and only when the singleton exists; any other kind, including the
 * shared INSTANCE built with kind 2, returns without effect.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitializerTask implements Runnable
{
    public final byte kind;

    public static final EmojiInitializerTask INSTANCE = new EmojiInitializerTask((byte) 2);

    public EmojiInitializerTask(final byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final void run()
    {
        final byte kind = this.kind;

        switch (kind)
        {
            case 0:
                try
                {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");

                    // Reads the static field directly so that get() is reached only once an
                    // instance has been set.
                    final boolean nonNull = EmojiCompat.instance != null;

                    if (nonNull)
                    {
                        final EmojiCompat instance = EmojiCompat.get();
                        instance.c();
                    }
                }
                finally
                {
                    // In finally, so the section opened above is closed even if c() throws; begin
                    // and end must pair on the same thread.
                    Trace.endSection();
                }

                break;
        }
    }

    private final void noop()
    {
    }

    private final void doNothing()
    {
    }

    private final void skip()
    {
    }
}
