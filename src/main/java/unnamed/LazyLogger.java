/*
 * Creates a java.util.logging Logger for a class name on first request and then caches it.
 * Double-checked locking on a dedicated lock object makes concurrent callers share one instance.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {

    public final String loggerName;
    /**
     * Declared volatile so a thread that sees a non-null reference outside the lock also sees the
     * fully published Logger.
     */
    public volatile Logger logger;
    public final Object lock = new Object();

    public LazyLogger(Class objClass) {
        this.loggerName = objClass.getName();
    }

    public final Logger getLogger() {
        Logger result = this.logger;
        if (result == null) {
            synchronized (this.lock) {
                // Read again under the lock because another thread may have set it after the first
                // check.
                result = this.logger;
                if (result == null) {
                    result = this.logger = Logger.getLogger(this.loggerName);
                }
            }
        }
        return result;
    }
}
