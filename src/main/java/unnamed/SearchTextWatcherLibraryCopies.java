package unnamed;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

/**
 * Library internals copied into SearchTextWatcher (the search view's own text watcher: its query
 * state, buttons and listener); nothing in the app builds a watcher of that kind and it cannot
 * compile against the library. Moved unchanged out of SearchTextWatcher.onTextChanged; this file
 * stays out of the build.
 */
public abstract class SearchTextWatcherLibraryCopies {
    public Object target;

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (0) {
            default:
                SearchView searchView = (SearchView) this.target;
                searchView.T = searchView.l.getText();
                boolean isEmpty = TextUtils.isEmpty(searchView.T);
                searchView.o(!isEmpty);
                // s starts gone and is shown only when R is set, K is not, and the text is empty;
                // in that case q is hidden.
                int visibility = 8;
                if (searchView.R && !searchView.K && isEmpty) {
                    searchView.q.setVisibility(8);
                    visibility = 0;
                }
                searchView.s.setVisibility(visibility);
                searchView.k();
                searchView.n();
                // G.rqym runs only when the text differs from S. S is updated afterwards, so the
                // same text does not trigger it twice.
                if (searchView.G != null && !TextUtils.equals(charSequence, searchView.S)) {
                    searchView.G.rqym(charSequence.toString());
                }
                searchView.S = charSequence.toString();
                break;
        }
    }
}
