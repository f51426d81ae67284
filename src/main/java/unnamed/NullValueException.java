/*
 * A NullPointerException subtype whose int-argument constructor ignores its argument and sets no
 * message.
 */
package unnamed;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(int i) {
    }

    public NullValueException(String message) {
        super(message);
    }
}
