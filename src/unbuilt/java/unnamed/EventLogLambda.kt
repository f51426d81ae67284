/*
 * Lazily builds a log message for an event: kind 0 gives the enqueue text, and any other kind the
 * insert text with the event's name.
 */
package unnamed

class EventLogLambda(
    private val event: CacheValue,
    private val kind: Int
) : Function0<String> {
    override fun invoke(): String = when (kind) {
        0 -> "MetricsClient enqueue $event"
        else -> "Insert new event with name: ${event.name}"
    }
}
