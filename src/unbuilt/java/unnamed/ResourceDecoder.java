/*
 * Decoder contract: handles checks a source and options, decode builds a sized ChildNode.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
   boolean handles(Object source, BufferOptions options) throws IOException;

   ChildNode decode(Object source, int width, int height, BufferOptions options) throws IOException;
}
