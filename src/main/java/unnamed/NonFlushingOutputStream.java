/*
 * Output stream wrapper whose close only flushes the wrapped stream and leaves it open, while
 * closeStream does the real close through FilterOutputStream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class NonFlushingOutputStream extends FilterOutputStream {
    public NonFlushingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void close() throws IOException {
        out.flush();
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException {
        // Passes the whole range straight through instead of using FilterOutputStream's default
        // byte-by-byte write.
        out.write(buffer, offset, length);
    }

    public final void closeStream() throws IOException {
        super.close();
    }
}
