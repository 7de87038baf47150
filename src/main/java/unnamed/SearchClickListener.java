package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The buttons of the settings search bar: kind 0 clears the query, kind 1 clears the history.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchPreferenceFragment fragment;
    public final int kind;

    public SearchClickListener(SearchPreferenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((EditText) fragment.views.third).setText("");
        } else {
            fragment.history.clear();
            fragment.saveHistory();
            fragment.search("");
        }
    }
}
