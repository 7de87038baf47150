/*
 * Maps each MenuActionNative constant's ordinal to a case number from 1 to 14, so a switch over
 * MenuActionNative can branch on fixed integers. The array is sized to the enum's constant count
 * when the class loads. Constants not listed keep 0, which matches no case. Each assignment sits
 * in its own try block: a constant absent at runtime raises NoSuchFieldError, which is swallowed,
 * leaving that slot 0 while the remaining entries still load.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;

public abstract class MenuActionOrdinalMap {
    /**
     * Indexed by ordinal, not by case number. For example, if SCREENSHOT has ordinal 20, slot 20
     * holds 14.
     */
    public static final int[] $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative = new int[MenuActionNative.values().length];

    static {
        try {
            // Case numbers follow this listing order, not enum order: TOGGLE_SCREEN_ROTATION gets
            // 1 wherever it sits in the enum.
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.TOGGLE_SCREEN_ROTATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.TOGGLE_AUTO_BRIGHTNESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.REMOTE_CURSOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.REACHABILITY_WINDOW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // The three recent-apps variants get separate numbers, 5, 6 and 7, so a switch can
            // handle each one on its own.
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.RECENT_APPS_.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.RECENT_APPS_ROOT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.RECENT_APPS_SHIZUKU.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // The five volume-slider actions take the consecutive numbers 8 to 12, with brightness
            // at 13.
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.ADJUST_MEDIA_VOLUME_WITH_SLIDER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.ADJUST_RINGTONE_VOLUME_WITH_SLIDER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.ADJUST_ALARM_VOLUME_WITH_SLIDER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.ADJUST_SYSTEM_VOLUME_WITH_SLIDER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.ADJUST_NOTIFICATION_VOLUME_WITH_SLIDER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.ADJUST_BRIGHTNESS_WITH_SLIDER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$eu$galsano$ubktouch$action$model$MenuActionNative[MenuActionNative.SCREENSHOT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
