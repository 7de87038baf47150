package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Map;

/**
 * A tap in the broadcast dialog's app list: the picked app's package goes into the package field.
 * apps holds the package-to-label entries in the order the list shows them.
 */
public final class AppPickListener implements DialogInterface.OnClickListener {
    public final BroadcastActionDialog dialog;
    public final ArrayList apps;

    public AppPickListener(BroadcastActionDialog dialog, ArrayList apps) {
        this.dialog = dialog;
        this.apps = apps;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.packageInput.setText((String) ((Map.Entry) apps.get(which)).getKey());
    }
}
