package unnamed;

import eu.galsano.preference.AppSettings;

/**
 * Applies one changed setting to the shown recent-apps panel or slider, chosen by kind: 0 rows,
 * 1 columns, 2 icon size, 3 brightness calibration, 4 position, 5 clear-all button, 6 click
 * actions, 7 slider look, 8 vibration and sounds. Nothing happens while that overlay is not built.
 */
public final class ServiceUpdateTask implements Runnable {
    public final ServiceState service;
    public final int kind;

    public ServiceUpdateTask(ServiceState service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            if (kind == 3 || kind == 7) {
                VolumeSlider slider = service.volumeSlider;
                if (slider == null) return;
                if (kind == 3) slider.brightnessCurve = UiCompatUtils.loadBrightnessCalibration();
                else slider.loadPreferences();
                return;
            }
            RecentAppsController panel = service.bridgeState;
            if (panel == null) return;
            switch (kind) {
                case 0:
                    panel.rowCount = service.prefs.getMainPref().getInt(AppSettings.RECENT_APPS_ROWS_COUNT);
                    if (panel.adapter != null) panel.adapter.maxItems = panel.columnCount * panel.rowCount;
                    break;
                case 1:
                    panel.updateColumns();
                    break;
                case 2:
                    panel.updateIconSize();
                    break;
                case 4:
                    panel.positionSetting = service.prefs.getMainPref().getString(AppSettings.RECENT_APPS_POSITION);
                    panel.updateGravity();
                    break;
                case 5:
                    panel.showClearAll = service.prefs.getMainPref().getBoolean(AppSettings.RECENT_APPS_SHOW_CLEAR_ALL);
                    break;
                case 6:
                    panel.loadClickSettings();
                    break;
                default:
                    panel.loadVibrationSettings();
                    break;
            }
        } catch (RuntimeException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        }
    }
}
