/*
 * Runnable that asks the input method manager to show the soft keyboard for a view, with mode
 * choosing how.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final int mode;
    public final View view;

    public ShowKeyboardRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        // Mode 0 looks the service up by name and passes no flags. Any other mode looks it up by
        // class and passes flag 1, which is InputMethodManager.SHOW_IMPLICIT.
        switch (mode) {
            case 0:
                Object service = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                ((InputMethodManager) service).showSoftInput(view, 0);
                break;
            default:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
        }

    }
}
