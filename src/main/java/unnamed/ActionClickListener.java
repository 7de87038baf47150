/*
 * Click handler that opens its key string through the owning AboutAdapter, pairing the adapter
 * with a key and an action code.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final String key;

    public final int action;

    public final AboutAdapter owner;

    public ActionClickListener(AboutAdapter owner, String key, int action) {
        this.action = action;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onClick(View v) {
        // Every action value, including any outside 0 to 2, ends in the same AboutAdapter.openUrl
        // call with the owner and key.
        switch (action) {
            case 0:
                AboutAdapter.openUrl(owner, key);
                break;
            case 1:
                AboutAdapter.openUrl(owner, key);
                break;
            case 2:
                AboutAdapter.openUrl(owner, key);
                break;
            default:
                AboutAdapter.openUrl(owner, key);
                break;
        }
    }
}
