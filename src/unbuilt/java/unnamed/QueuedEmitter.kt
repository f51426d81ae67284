/*
 * Buffers producer signals in a queue of at most 128 items and replays them to one observer. next,
 * error and complete only enqueue; nothing is delivered until requestDrain. Only one drain runs at
 * a time, either through the upstream handle or on the caller's thread. One lock guards the queue
 * and both flags, while observer callbacks run outside it.
 */
package unnamed

internal class QueuedEmitter(
    private val observer: Observer,
    private val upstream: SchedulerHandle?,
    private val mode: Int
) : Disposable {
    private val lock = Any()
    private var draining = false
    private var done = false
    private val queue = ConfigHolder(lock)

    fun complete() {
        synchronized(lock) {
            if (done) return
            done = true
            queue.offer(ItemSignals.COMPLETE)
        }
    }

    fun requestDrain() {
        synchronized(lock) {
            // The flag makes any later caller return at once while a drain is pending or running.
            if (draining) return
            draining = true
        }
        val handle = upstream
        if (handle != null) {
            handle.schedule(LambdaWrapper(this, 3))
        } else {
            drain()
        }
    }

    fun next(value: Any?) {
        synchronized(lock) {
            if (done) return
            val size = synchronized(queue.lock) { (queue.items as ItemDeque).size }
            if (size >= 128) {
                // Full queue: mode 0 drops the new item, any other mode drops the oldest one
                if (mode == 0) return
                queue.poll()
            }
            queue.offer(NextItem(value))
        }
    }

    fun error(error: Throwable) {
        synchronized(lock) {
            if (done) return
            done = true
            // Pending items are discarded so that the error is the next and last item delivered.
            synchronized(queue.lock) { (queue.items as ItemDeque).clear() }
            queue.offer(ErrorItem(error))
        }
    }

    override fun dispose() {
        synchronized(lock) {
            done = true
            synchronized(queue.lock) { (queue.items as ItemDeque).clear() }
        }
    }

    fun isDone(): Boolean = synchronized(lock) { done }

    fun drain() {
        while (true) {
            val item = synchronized(lock) {
                val next = queue.poll()
                // Clearing the flag under the same lock that found the queue empty lets the next
                // requestDrain start a new pass.
                if (next == null) draining = false
                next
            } ?: return
            when (item) {
                is NextItem -> observer.onNext(item.value)
                is ErrorItem -> observer.onError(item.error)
                ItemSignals.COMPLETE -> observer.onComplete()
            }
        }
    }
}
