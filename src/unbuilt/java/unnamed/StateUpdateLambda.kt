/*
 * Routes one argument to the owner according to caseIndex. Case 0 stores the event's item as a
 * LoadedState, case 1 forwards the event, case 2 stores a subscription, and any other index
 * reports a throwable.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Forwards view model callbacks to the owner; caseIndex selects which callback this instance handles.
class StateUpdateLambda(val owner: ViewModelHolder, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Each case casts p1 to the type it expects and throws ClassCastException on any
                // other type.
                val event = p1 as StateEvent
                val state = owner.stateHolder
                val s = LoadedState(event.payload.item)
                state.state = s
                Unit
            }

            1 -> {
                // Returns whatever onEvent returns, while cases 0 and 2 return Unit.
                owner.eventHandler.onEvent(p1 as StateEvent)
            }

            2 -> {
                owner.subscriptionHolder.subscription = p1 as SubscriptionInfo2
                Unit
            }

            else -> {
                // Reached for every caseIndex outside 0 to 2.
                owner.errorHandler.onError(p1 as Throwable)
            }
        }
    }
}
