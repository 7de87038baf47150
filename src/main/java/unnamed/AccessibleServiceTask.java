/*
 * Runnable that shows the service's shared volume slider at a start point and links it to a
 * trigger's menu. Running it first calls scheduleReset(-1). It then creates the slider on the
 * service if none exists yet and shows it at startX/startY with pointerAction. When the trigger
 * map holds triggerId, that trigger's menu gets the slider as its brightness slider.
 */
package unnamed;

import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class AccessibleServiceTask implements Task {
    public final ServiceState service;
    public final int triggerId;
    public final int startX;
    public final int startY;
    public final int pointerAction;

    public AccessibleServiceTask(ServiceState service, int touchSlop, int triggerId, int startX, int startY, int pointerAction) {
        this.service = service;
        this.triggerId = triggerId;
        this.startX = startX;
        this.startY = startY;
        this.pointerAction = pointerAction;
    }

    @Override
    public final void run() {
        final AtomicReference triggers = service.triggers;
        try {
            service.scheduleReset(-1);
            VolumeSlider cursorPanel = service.volumeSlider;
            try {
                // The slider is built once, positioned at this task's start point, and reused by
                // later tasks.
                if (cursorPanel == null) {
                    service.volumeSlider = new VolumeSlider(service, service.windowManager, startX, startY, service.prefs, service.getScreenSize(), service.displayHelper);
                }
                service.volumeSlider.show(startX, startY, pointerAction);
                // containsKey and get each read the current map, so the entry can vanish between
                // them; the null check below covers that.
                if (((ConcurrentHashMap) triggers.get()).containsKey(triggerId)) {
                    TriggerBase triggerBase = (TriggerBase) ((ConcurrentHashMap) triggers.get()).get(triggerId);
                    if (triggerBase != null) {
                        VolumeSlider volumeSlider = service.volumeSlider;
                        AtomicReference atomicReference = triggerBase.menuRef;
                        if (triggerBase.anchor != null && atomicReference.get() != null) {
                            BaseMenuView baseMenuView = (BaseMenuView) atomicReference.get();
                            // An existing menu slider is kept, never replaced.
                            if (baseMenuView.brightnessSlider == null) {
                                baseMenuView.brightnessSlider = volumeSlider;
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                Logger3.tag("UBK_AccessibleService2").error(e);
            }
        } catch (RuntimeException e) {
            Logger3.tag("UBK_AccessibleService2").error(e);
        }
    }
}
