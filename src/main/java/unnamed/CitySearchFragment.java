package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.ListView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.WeatherForecastActivity;
import com.firebirdberlin.openweathermapapi.models.City;

import java.util.ArrayList;

/** Finds cities by name for the weather; shows the matches, or a note when there are none. */
public final class CitySearchFragment extends BaseFragment {
    public final ArrayList<City> cities = new ArrayList<>();
    public ListView cityList;
    public ContentLoadingProgressBar progressBar;
    public View emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_city_search, container, false);
        cityList = view.findViewById(R.id.city_search_list);
        progressBar = view.findViewById(R.id.city_search_progress);
        emptyView = view.findViewById(R.id.city_search_empty);
        cityList.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, cities));
        // the picked city goes to the weather screen that shows the search
        cityList.setOnItemClickListener((parent, item, position, id) -> ((WeatherForecastActivity) host).onCityChanged(cities.get(position)));
        // the search runs in the background; TaskDispatcher 3 shows its result
        ((TextView) view.findViewById(R.id.city_search_query)).setOnEditorActionListener((query, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            progressBar.setVisibility(View.VISIBLE);
            ThreadUtils.EXECUTOR.execute(new TaskDispatcher(query.getContext(), query.getText().toString(), new CitySearchCallback(this), (byte) 2));
            return true;
        });
        return view;
    }
}
