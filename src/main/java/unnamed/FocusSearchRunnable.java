package unnamed;

import android.widget.EditText;

/**
 * Puts the focus in the settings search field and shows the keyboard. kind only tells the callers
 * apart.
 */
public final class FocusSearchRunnable implements Runnable {
    public final int kind;
    public final SearchPreferenceFragment fragment;

    public FocusSearchRunnable(int kind, SearchPreferenceFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        EditText searchText = (EditText) fragment.views.third;
        searchText.requestFocus();
        new ShowKeyboardRunnable(searchText, 1).run();
    }
}
