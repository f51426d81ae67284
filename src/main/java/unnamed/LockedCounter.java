/*
 * Pairs a public int count with a public ReentrantLock, and the class itself never acquires the
 * lock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {

    public final ReentrantLock lock = new ReentrantLock();

    public int count;
}
