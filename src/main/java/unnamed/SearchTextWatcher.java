package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

/**
 * The type of target depends on kind: 0 expects a SearchPreferenceFragment and any other value a
 * SearchView. A mismatch throws ClassCastException.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void beforeTextChangedNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onBeforeTextChangedNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onTextChangedNoop(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void afterTextChangedNoop(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Every edit reruns the search. The clear button is gone while the text is empty
                // and visible otherwise.
                SearchPreferenceFragment searchPreferenceFragment = (SearchPreferenceFragment) this.target;
                searchPreferenceFragment.search(editable.toString());
                ((ImageView) searchPreferenceFragment.views.clearButton).setVisibility(editable.toString().isEmpty() ? 8 : 0);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                break;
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
