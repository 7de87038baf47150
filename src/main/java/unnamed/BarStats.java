package unnamed;

/**
 * Kind 3: actions per day for the time-saved bar chart, counts[i] for the day starting at
 * timestamps[i]. Kinds 14 (a purchase flow: the product list and its update params) and 15 (one
 * product of it: its details and offer token) build billing parameters from primary and
 * secondary.
 */
public final class BarStats implements ActionCallback {
    public final int kind;
    public Object primary;
    public Object secondary;
    public long[] timestamps;
    public int[] counts;

    public BarStats(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Kind 13: the close button of the hub's protected-apps dialog (primary the activity, secondary its switch). */
    public BarStats(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public BarStats(long[] timestamps, int kind, int[] counts) {
        this.kind = kind;
        this.timestamps = timestamps;
        this.counts = counts;
    }

    /** Kind 13: closing keeps the "do not show again" choice. */
    @Override
    public boolean onClick() {
        if (kind == 13) {
            PreferencesUtil.setPreference((android.content.Context) primary, eu.galsano.preference.AppSettings.SKIP_PROTECTED_APP_CHECK,
                    ((android.widget.CompoundButton) secondary).isChecked());
        }
        return true;
    }

    /** A purchase flow needs its product list. */
    public BarStats build() {
        if (kind == 14 && (primary == null || ((java.util.List) primary).isEmpty())) {
            ServiceCall.throwIllegal("Details of the products must be provided.");
        }
        return this;
    }
}
