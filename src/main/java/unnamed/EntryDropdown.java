package unnamed;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import java.util.HashMap;

/**
 * A drop-down of named values (TaskRunnable 22 fills it): it shows the names, valuesByName gives
 * the value of a picked name, and selectedValue is the value stored so far.
 */
public final class EntryDropdown {
    public final Context context;
    public final AutoCompleteTextView dropdown;
    public final String selectedValue;
    public HashMap valuesByName = new HashMap();

    public EntryDropdown(Context context, AutoCompleteTextView dropdown, String selectedValue) {
        this.context = context;
        this.dropdown = dropdown;
        this.selectedValue = selectedValue;
    }
}
