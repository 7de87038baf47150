package unnamed;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * Posted by ExperimentBuckets.updateSalt when the pro state changes: the hub re-reads it into its
 * title, menu, header and current page. screen tells where the change came from.
 */
public final class ShowScreenTask implements Runnable {
    public final ActivitySettingsMain activity;
    public final int screen;

    public ShowScreenTask(ActivitySettingsMain activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void run() {
        activity.refreshUi();
    }
}
