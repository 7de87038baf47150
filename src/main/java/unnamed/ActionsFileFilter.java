/*
 * Accepts files whose names end in "_actions.bin" in any letter case; the directory argument is
 * ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

public final class ActionsFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        // Locale.ROOT makes the lowercasing independent of the device's locale, so matching gives
        // the same result on every device.
        return name.toLowerCase(Locale.ROOT).endsWith("_actions.bin");
    }
}
