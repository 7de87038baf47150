package unnamed;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

/**
 * Support program step run on the main thread. Kind 3: the billing service disconnected, so a
 * reconnection is scheduled.
 */
public final class SupportProgramAction implements ProgramCallback {
    public final int kind;

    public SupportProgramAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run(ActivitySupportProgram program) {
        program.scheduleReconnect();
    }
}
