// A stand-in for androidx.preference.EditTextPreference: the framework text preference with the
// library's bind listener of the edit field (T), summary provider (c0) and notifyChanged (l).
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class EditTextPreference extends android.preference.EditTextPreference {
    public OnBindEditTextListener T;
    public SummaryProvider c0;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void l() {
        notifyChanged();
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        if (T != null) {
            T.onBindEditText(getEditText());
        }
    }

    @Override
    public CharSequence getSummary() {
        return c0 != null ? c0.provideSummary(this) : super.getSummary();
    }

    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    public interface SummaryProvider {
        CharSequence provideSummary(EditTextPreference preference);
    }
}
