/*
 * Routes a value by kind: 0 treats it as a RouterQuery and returns the query handler's result; any
 * other kind forwards a RouterEvent to the bus listener and returns Unit.
 */
package unnamed

class EventDispatchLambda(
    @JvmField val router: EventRouter,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val query = value as RouterQuery
                router.queryHandler.handle(query)
            }
            else -> {
                val event = value as RouterEvent
                router.eventBus.listener.onEvent(event)
                Unit
            }
        }
    }
}
