package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * The base of the settings pages: a preference fragment whose list takes the focus once shown.
 */
public class FocusHolder extends PreferenceFragment {
    // the list of preferences, set when the view exists
    public ViewGroup container;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.container = (ViewGroup) view.findViewById(android.R.id.list);
    }
}
