/*
 * When the URL field loses focus while the title field is still empty, starts a lookup for the
 * entered address and shows the progress bar first. Paths with a known stream format are loaded as
 * a playlist on PlaylistLoader's executor. All other addresses go to a Resolver. Results come back
 * through objects that hold this listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import java.net.URL;

public final class UrlFocusListener implements View.OnFocusChangeListener {

    public final EditText urlInput;
    public final EditText titleInput;
    public final Context context;
    public final ContentLoadingProgressBar progressBar;
    public final TextView statusView;

    public UrlFocusListener(RouteOptions routeOptions, EditText urlEditText, EditText titleEditText,
                            Context context, ContentLoadingProgressBar contentLoadingProgressBar,
                            TextView textView) {
        this.urlInput = urlEditText;
        this.titleInput = titleEditText;
        this.context = context;
        this.progressBar = contentLoadingProgressBar;
        this.statusView = textView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only the loss of focus triggers work; gaining focus does nothing.
        if (!hasFocus) {
            String urlText = this.urlInput.getText().toString();
            String titleText = this.titleInput.getText().toString();
            // A title the user has already typed is never replaced, because nothing runs when the
            // title field has text.
            if (titleText.isEmpty()) {
                boolean online = ServiceUtils.hasDataConnection(this.context);
                URL url = RouteOptions.toUrl(urlText);
                // Without a data connection, or when toUrl returns null for the text, nothing
                // happens and the progress bar keeps its current visibility.
                if (online && url != null) {
                    this.progressBar.setVisibility(View.VISIBLE);
                    // A nonzero result from StreamFormats.formatOf on the URL path selects the
                    // playlist route; zero falls through to the resolver.
                    if (StreamFormats.formatOf(url.getPath()) != 0) {
                        PlaylistLoader loadTask = new PlaylistLoader(new PlaylistRequest(this, url, titleText));
                        PlaylistLoader.executor.execute(new DeferredTask(
                                loadTask, urlText, (byte) 20)
                        );
                        return;
                    }
                    Resolver query = new Resolver(new TypedDelegate(this, (byte) 4));
                    query.resolve(urlText);
                }
            }
        }
    }
}
