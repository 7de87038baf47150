/*
 * Single-method callback that receives an ActivitySupportProgram to act on.
 */
package unnamed;

import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

public interface ProgramCallback {
    void run(ActivitySupportProgram activitySupportProgram);
}
