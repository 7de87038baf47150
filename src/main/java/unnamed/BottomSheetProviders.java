package unnamed;

import android.app.Activity;

/**
 * Gives the sheet host of an activity: what an item callback names as the source of its items
 * (ItemCallback.getSource). The host keeps the activity it stands for.
 */
public final class BottomSheetProviders {

    public static SheetHost forHost(Activity host) {
        return new ActivitySheetHost(host);
    }

    /** An activity as the source of an item sheet. */
    public static final class ActivitySheetHost implements SheetHost {
        public final Activity activity;

        public ActivitySheetHost(Activity activity) {
            this.activity = activity;
        }
    }
}
