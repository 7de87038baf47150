/*
 * Adds a copy item to a preference's context menu; choosing it puts the preference summary on the
 * clipboard and shows a toast naming what was copied.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
    public final Preference preference;

    public PreferenceCopyListener(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        CharSequence summary = this.preference.getSummary();
        // No menu item is added when copying is disabled or the summary is null or empty, since
        // there would be nothing to copy.
        if (this.preference.isCopyingEnabled() && !TextUtils.isEmpty(summary)) {
            menu.setHeaderTitle(summary);
            menu.add(0, 0, 0, androidx.preference.R.string.copy).setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ClipboardManager clipboard = (ClipboardManager) this.preference.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence summary = this.preference.getSummary();
        // The summary is read again at click time, so it reflects any change since the menu
        // opened.
        clipboard.setPrimaryClip(ClipData.newPlainText("Preference", summary));
        Toast.makeText(this.preference.getContext(), this.preference.getContext().getString(androidx.preference.R.string.preference_copied, summary), Toast.LENGTH_SHORT).show();
        return true;
    }
}
