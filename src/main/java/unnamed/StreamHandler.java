/*
 * Contract to handle a request into a response, flush, and shut down.
 */
package unnamed;

import java.io.IOException;

public interface StreamHandler {
   void handle(StreamRequest request, StreamResponse response) throws IOException;

   void flush() throws IOException;

   void shutdown() throws IOException, InterruptedException;
}
