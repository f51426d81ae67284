/*
 * A callback that writes an int to an OutputSink and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamWriter {
   void writeTo(OutputSink sink, int value) throws IOException;
}
