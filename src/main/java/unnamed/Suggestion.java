/*
 * Pairs a background image's Uri with its title; toString gives the title, which an ArrayAdapter
 * shows as the row text.
 */
package unnamed;

import android.net.Uri;

/** A suggested background image. */
public final class Suggestion {
    public final Uri uri;
    public final String title;

    public Suggestion(Uri uri, String title) {
        this.uri = uri;
        this.title = title;
    }

    @Override
    public final String toString() {
        return title;
    }
}
