package unnamed;

import androidx.preference.Preference;

/**
 * Provides a summary for a given {@link Preference}.
 *
 */
public interface PreferenceSummaryProvider {

  /**
   * Returns the summary for the given {@link Preference}.
   */
  CharSequence provideSummary(Preference preference);

}
