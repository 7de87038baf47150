/*
 * Writes patched output from two input streams; onFinish defaults to doing nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface BinaryPatcher {
   default void onFinish() {}

   void apply(OutputStream var1, InputStream var2, InputStream var3) throws IOException;
}
