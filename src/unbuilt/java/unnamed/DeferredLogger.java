/*
 * A logger facade that stands in for a named logger until a real delegate is set. Each logging
 * call goes through resolveDelegate: a set delegate comes first, and a disabled instance sends
 * calls to NoOpLogger. Otherwise calls go to a lazily created QueueingLogger that writes to the
 * queue passed in at construction. Identity rests on the name alone, so two instances with the
 * same name are equal and hash alike whatever their delegate or queue.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public final class DeferredLogger implements NamedLogger {

    /**
     * Created on first need by resolveDelegate, then reused for later calls.
     */
    public QueueingLogger queuedDelegate;

    /**
     * Volatile, so a delegate set from another thread is seen by the next logging call without
     * locking.
     */
    public volatile NamedLogger delegate;

    /**
     * A three-state cache: null means the lookup has not run yet, otherwise it holds whether the
     * delegate's class has a matching log method.
     */
    public Boolean logMethodAvailable;

    public Method logMethod;

    public final String name;

    public final Queue queue;

    public final boolean disabled;

    public DeferredLogger(String str, LinkedBlockingQueue linkedBlockingQueue, boolean z) {
        this.name = str;
        this.queue = linkedBlockingQueue;
        this.disabled = z;
    }

    public final NamedLogger resolveDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        // The disabled check comes after the delegate check, so a set delegate is used even when
        // disabled is true.
        if (this.disabled) {
            return NoOpLogger.INSTANCE;
        }
        if (this.queuedDelegate == null) {
            Queue queue = this.queue;

            // The queueing logger gets a back-reference to this instance plus the same name and
            // queue, so the events it records carry this logger's name.
            QueueingLogger queueingLogger = new QueueingLogger();
            queueingLogger.owner = this;
            queueingLogger.name = this.name;
            queueingLogger.eventQueue = queue;

            this.queuedDelegate = queueingLogger;
        }
        return this.queuedDelegate;
    }

    @Override // unnamed.NamedLogger
    public final void debug(String str) {
        resolveDelegate().debug(str);
    }

    @Override // unnamed.NamedLogger
    public final boolean isDebugEnabled() {
        return resolveDelegate().isDebugEnabled();
    }

    @Override // unnamed.NamedLogger
    public final void warn(String str) {
        resolveDelegate().warn(str);
    }

    public final boolean isLogMethodAvailable() {
        // Once the answer is cached, later calls return it without repeating the reflection
        // lookup.
        if (this.logMethodAvailable != null) {
            return this.logMethodAvailable;
        }
        try {
            // Requires delegate to be set. getMethod finds public methods named log that take a
            // ConfigHolder2, including inherited ones.
            this.logMethod = this.delegate.getClass().getMethod("log", ConfigHolder2.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException unused) {
            this.logMethodAvailable = Boolean.FALSE;
        }
        return this.logMethodAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof. The class is final, so the two give
        // the same answer here.
        if (obj == null || DeferredLogger.class != obj.getClass()) {
            return false;
        }
        return this.name.equals(((DeferredLogger) obj).name);
    }

    @Override // unnamed.NamedLogger
    public final void error(String str, Throwable th) {
        resolveDelegate().error(str, th);
    }

    @Override // unnamed.NamedLogger
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override // unnamed.NamedLogger
    public final void info(String str) {
        resolveDelegate().info(str);
    }
}
