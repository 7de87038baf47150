/*
 * Dialog click handler for TimeSavedActivity that, based on the which fixed at construction,
 * clears the ArrayList in third of the activity's default Analytics and then queues a
 * StatsLoadTask on the ExecutorService in second, wrapped in a TaskRunnable. The which argument
 * that onClick receives is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

   public final TimeSavedActivity activity;

   public final int which;

   public ConfirmClickListener(TimeSavedActivity owner, int which) {
      this.which = which;
      this.activity = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // A stored which of 0 gives StatsLoadTask mode 2 run through TaskRunnable 5; any other value
      // gives mode 1 through TaskRunnable 4.
      switch(this.which) {
         case 0: {
            Analytics instance = Analytics.getDefaultInstance(activity);
            StatsLoadTask task = new StatsLoadTask(activity, 2);
            // The clear runs under the list's own monitor and finishes before execute is called,
            // so it always comes before the queued work.
            synchronized((ArrayList)instance.third){
               ((ArrayList)instance.third).clear();
            }
            ((ExecutorService)instance.second).execute(new TaskRunnable(instance, 5, task));
            break;
         }
         default: {
            Analytics instance = Analytics.getDefaultInstance(activity);
            StatsLoadTask task = new StatsLoadTask(activity, 1);
            synchronized((ArrayList)instance.third){
               ((ArrayList)instance.third).clear();
            }
            ((ExecutorService)instance.second).execute(new TaskRunnable(instance, 4, task));
         }
      }
   }
}
