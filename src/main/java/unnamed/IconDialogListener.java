package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * A screen whose list is narrowed by its search field: each change of the query, typed or
 * submitted, reaches onQueryTextChanged.
 */
public interface IconDialogListener extends SearchView.OnQueryTextListener {
    void onQueryTextChanged(String newText);

    @Override
    default boolean onQueryTextChange(String newText) {
        onQueryTextChanged(newText);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        onQueryTextChanged(query);
        return true;
    }
}
