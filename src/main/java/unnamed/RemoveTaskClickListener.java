/*
 * Dialog button handler that passes the removal of a position to ExperimentBuckets.
 */
package unnamed;

import android.content.DialogInterface;

public final class RemoveTaskClickListener implements DialogInterface.OnClickListener {
   public final ActionsPreferenceListener host;
   public final int position;

   public RemoveTaskClickListener(ActionsPreferenceListener host, int position) {
      this.host = host;
      this.position = position;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Both dialog arguments are ignored; runByKey receives the key, a runnable built from the
      // position and code 2, and one built from code 24.
      String key = "remove_t";
      DispatchRunnable2 onMatch = new DispatchRunnable2(this.position, 2, this);
      DispatchRunnable onOther = new DispatchRunnable(24, this);
      ExperimentBuckets.runByKey(key, onMatch, onOther);
   }
}
