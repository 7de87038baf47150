package unnamed;

import androidx.preference.Preference;

import eu.galsano.preference.AdvancedPreference;

import np.NPFog;

public class LogPreferenceFragment extends TipsFragment {
   public Preference sendMailPref;

   @Override
   public final void updateSupportState() {
      super.updateSupportState();
      // The summary shows the size of the two log files together.
      long total = LogFileUtil.getLogSize(0);
      total += LogFileUtil.getLogSize(1);
      this.sendMailPref = this.findPreference("SEND_MAIL_PREF");
      Preference preference = this.sendMailPref;
      // Each preference may be absent from the screen; absent ones are skipped.
      if (preference != null) {
         preference.setSummary(String.format(this.getString(NPFog.d(2131185892)), new Object[]{total}));
         this.sendMailPref.setOnPreferenceClickListener(new LogActionHandler(this, 0));
      }

      // The cast throws ClassCastException if the key maps to another Preference type; a null
      // result passes through.
      preference = (AdvancedPreference) this.findPreference("RESET_LOG_PREF");
      if (preference != null) {
         preference.setOnPreferenceClickListener(new LogActionHandler(this, 1));
      }

      preference = (AdvancedPreference) this.findPreference("DISABLE_LOG_PREF");
      if (preference != null) {
         preference.setOnPreferenceClickListener(new LogActionHandler(this, 2));
      }

   }
}
