package unnamed;

import android.view.View;

import com.firebirdberlin.nightdream.R;

import java.net.URL;

/**
 * The result of a stream check for the station form of dispatcher: the progress ends; an
 * unreachable url is told, a reachable stream becomes the form's station and the form closes.
 */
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
        ShowDialogListener form = (ShowDialogListener) this.dispatcher.target;
        form.progressBar.post(() -> {
            form.progressBar.setVisibility(View.GONE);
            if (!reachable) {
                form.errorView.setText(R.string.radio_stream_unreachable_url);
                form.errorView.setVisibility(View.VISIBLE);
                return;
            }
            RadioStation station = new RadioStation();
            station.name = this.name;
            station.streamUrl = this.urlText;
            station.bitrate = this.number;
            station.isOnline = true;
            form.dialog.dismiss();
            form.presenter.onInput(station);
        });
    }
}
