/*
 * Declares three logging calls, debug, error and warn, each taking a tag, a message and a
 * throwable.
 */
package unnamed;

public interface Logger2 {
    void debug(String tag, String message, Throwable throwable);

    void error(String tag, String message, Throwable throwable);

    void warn(String tag, String message, Throwable throwable);
}
