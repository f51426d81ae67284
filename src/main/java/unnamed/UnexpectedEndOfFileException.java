/*
 * IOException with a fixed message, raised when input runs out early.
 */
package unnamed;

import java.io.IOException;

public final class UnexpectedEndOfFileException extends IOException {
    public UnexpectedEndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
