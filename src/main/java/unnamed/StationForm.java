package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** The form to add or edit a web-radio station: url, name, button number, error and progress. */
public final class StationForm {
    public final View rootView;
    public final EditText urlField;
    public final EditText nameField;
    public final EditText numberField;
    public final TextView errorText;
    public final View progressView;

    public StationForm(View rootView, EditText urlField, EditText nameField, EditText numberField,
                       TextView errorText, View progressView) {
        this.rootView = rootView;
        this.urlField = urlField;
        this.nameField = nameField;
        this.numberField = numberField;
        this.errorText = errorText;
        this.progressView = progressView;
    }
}
