package unnamed;

import android.view.View;

/**
 * Long press on the about screen's changelog button: not consumed, so it does nothing more than a
 * press.
 */
public final class HeaderLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
