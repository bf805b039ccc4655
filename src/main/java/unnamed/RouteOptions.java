/*
 * Backs the dialog for entering a station by hand and performs plain HTTP GETs. createView
 * inflates the address, name and bitrate form, and attach looks up those fields in the view it
 * returned, so createView must come first. attach puts a focus listener on the address field and a
 * show listener on the dialog, and both share the progress bar and error view. executeRequest
 * opens the connection, copies every header value into pairs and returns a RawResponse with
 * status, pairs, length and body.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.firebirdberlin.nightdream.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RouteOptions {
    public final byte type;

    public RouteOptions(byte type) {
        this.type = type;
    }

    /** The URL of text, or null when text is no URL. */
    public static URL toUrl(String text) {
        // new URL only checks the syntax and the protocol; no connection is opened here.
        try {
            return new URL(text);
        } catch (java.net.MalformedURLException e) {
            return null;
        }
    }

    /** Runs a GET over HttpURLConnection with the request's timeout and the extra headers. */
    public final RawResponse executeRequest(HttpRequest request, Map<String, String> headers) throws IOException {
        // An address whose scheme is not HTTP yields another connection class and fails this cast.
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        // One value bounds both connecting and each read; with 2500 ms, either step may take up to
        // 2500 ms.
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        // Caches are bypassed, so each call reaches the server.
        connection.setUseCaches(false);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // getResponseCode sends the request, so all request headers must be set before this line.
        int status = connection.getResponseCode();
        ArrayList<HeaderPair> headerList = new ArrayList<>();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The status line comes under a null key and is skipped; a field with several values
            // becomes several pairs.
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headerList.add(new HeaderPair(field.getKey(), value));
                }
            }
        }
        // These statuses have no body under HTTP, so the length is -1 and no stream is opened;
        // 204, 304 and 101 all return here.
        if (status == 304 || status == 204 || status / 100 == 1) {
            return new RawResponse(status, headerList, -1, null);
        }
        // Statuses of 400 and up read the error stream, which can be null when the server sent no
        // body, because getInputStream would throw for them.
        InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // The length is -1 when the server gave none, and the caller is left to close the body it
        // gets.
        return new RawResponse(status, headerList, connection.getContentLength(), body == null ? null : new ResponseContent(body));
    }

    /** The form to enter a station by hand: address, name, bitrate; filled from station when one is edited. */
    public final View createView(Context context, RadioStation station) {
        // Inflated without a parent, so the dialog that takes the view supplies its layout.
        View view = LayoutInflater.from(context).inflate(R.layout.radio_stream_manual_input, null);
        // With no station the fields stay empty for a new entry, and a bitrate of 0 or less shows
        // as empty rather than 0.
        if (station != null) {
            ((EditText) view.findViewById(R.id.radio_stream_url)).setText(station.streamUrl);
            ((EditText) view.findViewById(R.id.radio_stream_name)).setText(station.name);
            ((EditText) view.findViewById(R.id.radio_stream_bitrate)).setText(station.bitrate > 0 ? String.valueOf(station.bitrate) : "");
        }
        return view;
    }

    /**
     * Leaving the address field fills in the name from the stream; the dialog's OK checks the
     * stream and hands the station to callback.
     */
    public final void attach(AlertDialog dialog, View view, InputCallback callback) {
        EditText urlInput = view.findViewById(R.id.radio_stream_url);
        EditText nameInput = view.findViewById(R.id.radio_stream_name);
        EditText bitrateInput = view.findViewById(R.id.radio_stream_bitrate);
        TextView errorView = view.findViewById(R.id.radio_stream_error);
        ContentLoadingProgressBar progressBar = view.findViewById(R.id.radio_stream_progress);
        // Losing focus on the address field starts the name lookup, which shows its progress and
        // errors in the shared views.
        urlInput.setOnFocusChangeListener(new UrlFocusListener(this, urlInput, nameInput, dialog.getContext(), progressBar, errorView));
        // It must be set before the dialog is shown to fire for that showing; it gets every input,
        // the progress bar and the callback.
        dialog.setOnShowListener(new ShowDialogListener(this, nameInput, urlInput, bitrateInput, errorView, dialog, progressBar, callback));
    }
}
