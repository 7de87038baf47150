/*
 * Callback for an asynchronous file task: the file when it is ready, or the IOException that
 * stopped it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileCallback {
    void onFileReady(File file);
    void onError(IOException exception);
}
