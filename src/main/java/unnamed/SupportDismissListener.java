/*
 * Handles the support prompt's two buttons by writing snooze state to the support
 * SharedPreferences. Both reset ignored_displays and set snoozed_until in epoch milliseconds, and
 * the support button also opens ActivitySupportProgram.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import eu.galsano.preference.SupportPreference;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

public final class SupportDismissListener implements SupportPreference.SupportListener {
   public final TipsFragment host;

   public SupportDismissListener(TipsFragment host) {
      this.host = host;
   }

   @Override
   public final void onDismissClicked() {
      SharedPreferences preferences = MathUtil.getSupportPrefs(this.host.context);
      String dismissCountKey = "dismiss_count";
      int dismissCount = preferences.getInt(dismissCountKey, 0);
      int[] snoozeDays = MathUtil.SNOOZE_DAYS;
      // The index is capped at 2, so the third and later dismissals all use SNOOZE_DAYS[2]; for
      // example, a count of 5 reads index 2 and stores 6.
      int days = Math.min(dismissCount, 2);
      days = snoozeDays[days];
      preferences.edit().putInt(dismissCountKey, dismissCount + 1).putInt("ignored_displays", 0).putLong("snoozed_until", (long)days * 86400000L + System.currentTimeMillis()).apply();
   }

   @Override
   public final void onSupportClicked() {
      // 2592000000 ms is 30 × 86400000, that is, 30 days.
      MathUtil.getSupportPrefs(host.context).edit().putInt("ignored_displays", 0).putLong("snoozed_until", System.currentTimeMillis() + 2592000000L).apply();
      host.startActivity(new Intent(host.context, ActivitySupportProgram.class));
   }
}
