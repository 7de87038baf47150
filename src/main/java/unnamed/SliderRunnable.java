/*
 * Runs one of three jobs on a volume slider controller reached through the owner's handler; mode 0
 * hides and forgets the controller. Mode 1 reloads its brightness curve, and any other mode
 * reloads its preferences. Modes other than 0 hold the owner's lock for the whole job, while mode
 * 0 locks only the handler while clearing. In every mode, a missing controller means nothing is
 * done, and runtime errors are logged under "SliderController".
 */
package unnamed;

public final class SliderRunnable implements Runnable {
    public final int mode;
    public final NodeOwner owner;

    public SliderRunnable(NodeOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                VolumeKeyHandler volumeKeyHandler = (VolumeKeyHandler) this.owner.handler;
                try {
                    // getController is called again for the hide, so the controller is read twice.
                    if (volumeKeyHandler.getController() != null) {
                        volumeKeyHandler.getController().hide();
                        // The field is cleared after hide, under the handler's own lock.
                        synchronized (volumeKeyHandler) {
                            volumeKeyHandler.controller = null;
                        }
                        return;
                    }
                    return;
                } catch (RuntimeException e) {
                    Logger2.tag("SliderController").error(e);
                    return;
                }
            case 1:
                NodeOwner owner = this.owner;
                // Locks the owner rather than the handler, so it does not serialize with the
                // clearing step in mode 0.
                synchronized (owner) {
                    try {
                        if (((VolumeKeyHandler) owner.handler).getController() != null) {
                            VolumeSliderOverlay controller = ((VolumeKeyHandler) owner.handler).getController();
                            // Replaces the controller's curve with a freshly loaded calibration.
                            controller.curve = UiCompatUtils.loadBrightnessCalibration();
                        }
                    } catch (RuntimeException e2) {
                        Logger2.tag("SliderController").error(e2);
                    }
                }
                return;
            // Covers every mode other than 0 and 1.
            default:
                NodeOwner owner2 = this.owner;
                synchronized (owner2) {
                    try {
                        if (((VolumeKeyHandler) owner2.handler).getController() != null) {
                            ((VolumeKeyHandler) owner2.handler).getController().loadPrefs();
                            return;
                        }
                        return;
                    } catch (RuntimeException e3) {
                        Logger2.tag("SliderController").error(e3);
                        return;
                    }
                }
        }
    }
}
