package unnamed;

import android.content.Context;
import android.os.IBinder;

import eu.galsano.preference.AppSettings;

/**
 * Shared helpers. The navigation bar is hidden by turning on the gestural navigation overlay
 * through the system "overlay" service (IOverlayManager, hidden API reached by reflection).
 */
public final class UiCompatUtils {

    private static final String NAVBAR_OVERLAY = "com.android.internal.systemui.navbar.gestural";

    private static Object overlayManager(IBinder overlayBinder) throws Exception {
        return Class.forName("android.content.om.IOverlayManager$Stub")
                .getMethod("asInterface", IBinder.class).invoke(null, overlayBinder);
    }

    public static void setNavBarHidden(IBinder overlayBinder, boolean hidden, int userId) throws Exception {
        Object manager = overlayManager(overlayBinder);
        manager.getClass().getMethod("setEnabled", String.class, boolean.class, int.class)
                .invoke(manager, NAVBAR_OVERLAY, hidden, userId);
    }

    public static boolean isNavBarOverlayEnabled(int userId, IBinder overlayBinder) throws Exception {
        Object manager = overlayManager(overlayBinder);
        Object info = manager.getClass().getMethod("getOverlayInfo", String.class, int.class)
                .invoke(manager, NAVBAR_OVERLAY, userId);
        return info != null && (Boolean) info.getClass().getMethod("isEnabled").invoke(info);
    }

    /**
     * Reads the brightness slider calibration, stored as "target:observed;..." points.
     */
    public static BrightnessCalibration loadBrightnessCalibration() {
        BrightnessCalibration calibration = new BrightnessCalibration();
        String stored = Prefs.readString(AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.getKey(), "");
        for (String point : stored.split(";")) {
            if (!point.isEmpty()) {
                String[] parts = point.split(":");
                calibration.points.add(new CurvePoint(Float.parseFloat(parts[0]), Float.parseFloat(parts[1])));
            }
        }
        return calibration;
    }

    public static void saveBrightnessCalibration(Context context, BrightnessCalibration calibration) {
        StringBuilder stored = new StringBuilder();
        for (CurvePoint point : calibration.points) {
            stored.append(point.target).append(':').append(point.observed).append(';');
        }
        Prefs.write(stored.toString(), AppSettings.BRIGHTNESS_SLIDER_CALIBRATION.getKey());
    }

    /** Packs start into the high 32 bits and end into the low 32 bits, as TextRange reads them. */
    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
