package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The background suggestions of a suggestion dialog and the one selected, or -1. */
public final class SuggestionAdapter extends ArrayAdapter<Suggestion> {
    public int selectedPosition = -1;

    public SuggestionAdapter(Context context, List<Suggestion> suggestions) {
        super(context, android.R.layout.simple_list_item_single_choice, suggestions);
    }
}
