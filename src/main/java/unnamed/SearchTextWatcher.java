/*
 * A TextWatcher that acts only after text changes. For kind 0 it runs the fragment's search with
 * the new text and shows an ImageView only while text is present. Other kinds do nothing there,
 * and the before-change and on-change callbacks do nothing for any kind.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;


/**
 * The type of target depends on kind: 0 expects a SearchPreferenceFragment. The SearchView branch
 * of onTextChanged (a copy of the library's own watcher) is in SearchTextWatcherLibraryCopies.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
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
                SearchPreferenceFragment searchPreferenceFragment = (SearchPreferenceFragment) this.target;
                // The search runs on every edit, including when the text becomes empty.
                searchPreferenceFragment.search(editable.toString());
                ((ImageView) searchPreferenceFragment.views.first).setVisibility(editable.toString().isEmpty() ? 8 : 0);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                break;
        }
    }
}
