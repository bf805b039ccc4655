/*
 * Item-selection listener whose behaviour depends on kind. For kind 0 on a DropDownPreference,
 * negative positions are ignored. Otherwise the string at index i of c0 is passed to M only when
 * it differs from d0 and a returns true for it. For any other kind, a real selection (not −1)
 * un-hides the list selection on the holder's drop-down list, if one exists. Clearing the
 * selection does nothing for either kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.preference.DropDownPreference;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final byte kind;
    public final Object target;
    public SpinnerSelectionListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    private final void onAdapterDetached(AdapterView<?> adapterView) {
    }

    private final void onAdapterAttached(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0: {
                DropDownPreference dropDownPreference = (DropDownPreference) this.target;
                if (i >= 0) {
                    String charSequence = dropDownPreference.c0[i].toString();
                    if (!charSequence.equals(dropDownPreference.d0) && dropDownPreference.a(charSequence)) {
                        dropDownPreference.M(charSequence);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                if (i != -1) {
                    ListViewHost dropDownListView = ((SpinnerHolder) this.target).dropDownList;
                    if (dropDownListView != null) {
                        dropDownListView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
            }
        }
    }
}
