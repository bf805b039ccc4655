// A stand-in for androidx.preference.EditTextPreference: the framework text preference with the
// library's bind listener of the edit field, summary provider and public notifyChanged.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class EditTextPreference extends android.preference.EditTextPreference {
    public OnBindEditTextListener onBindEditTextListener;
    /**
     * Setting a provider here leaves setSummary working, unlike the library, whose setSummary
     * throws IllegalStateException while a summary provider is set.
     */
    public SummaryProvider summaryProvider;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void notifyChanged() {
        super.notifyChanged();
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        if (onBindEditTextListener != null) {
            onBindEditTextListener.onBindEditText(getEditText());
        }
    }

    @Override
    public CharSequence getSummary() {
        return summaryProvider != null ? summaryProvider.provideSummary(this) : super.getSummary();
    }

    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    public interface SummaryProvider {
        CharSequence provideSummary(EditTextPreference preference);
    }
}
