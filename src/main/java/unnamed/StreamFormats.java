package unnamed;

import java.util.Locale;

/** Playlist formats by file ending: 0 a plain stream, 1 m3u/m3u8, 2 pls. */
public final class StreamFormats {
    public static int formatOf(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".m3u") || lower.endsWith(".m3u8")) {
            return 1;
        }
        return lower.endsWith(".pls") ? 2 : 0;
    }
}
