/*
 * Connection error with a fixed message reporting an outdated store app.
 */
package unnamed;

/**
 * Исключение - RuStore устарел.
 */
public final class RuStoreOutdatedException extends ConnectionError {
    public RuStoreOutdatedException() {
        super("RuStore outdated");
    }
}
