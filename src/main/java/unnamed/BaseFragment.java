package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The app's fragment base: subclasses build their view in onCreateView(inflater, container). */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    // the activity while the fragment is attached, null otherwise
    public Activity host;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new TaskDispatcher(this, inflater, container, savedInstanceState).run();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = getActivity();
    }

    @Override
    public void onDetach() {
        host = null;
        super.onDetach();
    }

    /** Builds the fragment's view anew. */
    public void refresh() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }
}
