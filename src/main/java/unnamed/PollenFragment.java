/*
 * Fragment that inflates the weather forecast scroll view layout, keeps its inner LinearLayout for
 * later content and makes the scroll view visible. It also holds a static table from pollen keys
 * to display string resources and a table of level colours.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.firebirdberlin.nightdream.R;

public class PollenFragment extends BaseFragment {

    /**
     * Maps the eight pollen keys to their display strings; it is filled once in the static
     * initializer below.
     */
    public final static PollenNameMap POLLEN_NAMES;
    public final int[] colorResIds = {
            R.color.grey,
            R.color.material_light_green,
            R.color.material_yellow,
            R.color.material_amber,
            R.color.material_orange,
            R.color.material_purple,
            R.color.material_red,
    };
    /**
     * Null until onViewCreated runs, and still null if the layout has no view with that id.
     */
    public LinearLayout scrollViewLayout = null;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container) {
        // attachToRoot is false, so the view is returned without being added to container.
        return inflater.inflate(R.layout.activity_weather_forecast_scrollview,
            container, false);
    }

    @Override
    public void onViewCreated(View view,
                                 Bundle savedInstanceState) {
        scrollViewLayout = view.findViewById(R.id.scroll_view_layout);
        View scrollView = view.findViewById(R.id.scroll_view);
        // The scroll view is only made visible when the layout contains it.
        if (scrollView != null) scrollView.setVisibility(View.VISIBLE);
    }

    static {
        POLLEN_NAMES = new PollenNameMap();
        POLLEN_NAMES.put("pollen_hazelnut", R.string.pollen_hazelnut);
        POLLEN_NAMES.put("pollen_birch", R.string.pollen_birch);
        POLLEN_NAMES.put("pollen_ambrosia", R.string.pollen_ambrosia);
        POLLEN_NAMES.put("pollen_grass", R.string.pollen_grass);
        POLLEN_NAMES.put("pollen_ash", R.string.pollen_ash);
        POLLEN_NAMES.put("pollen_mugwort", R.string.pollen_mugwort);
        POLLEN_NAMES.put("pollen_alder", R.string.pollen_alder);
        POLLEN_NAMES.put("pollen_rye", R.string.pollen_rye);
    }
}
