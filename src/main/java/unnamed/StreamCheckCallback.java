package unnamed;

import android.view.View;

import com.firebirdberlin.nightdream.R;

import java.net.URL;

/** The result of a stream check for the station form of dispatcher: the progress ends, an unreachable url is told. */
public final class StreamCheckCallback {
    public final ViewClickDispatcher dispatcher;
    public final String name;
    public final URL url;
    public final String urlText;
    public final int number;

    public StreamCheckCallback(ViewClickDispatcher dispatcher, String name, URL url, String urlText, int number) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.url = url;
        this.urlText = urlText;
        this.number = number;
    }

    public final void onChecked(boolean reachable) {
        StationForm form = (StationForm) this.dispatcher.target;
        form.progressView.post(() -> {
            form.progressView.setVisibility(View.GONE);
            if (!reachable) {
                form.errorText.setText(R.string.radio_stream_unreachable_url);
                form.errorText.setVisibility(View.VISIBLE);
            }
        });
    }
}
