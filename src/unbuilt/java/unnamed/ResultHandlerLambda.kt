/*
 * Routes a callback value by kind. Kind 0 stores the event payload's value as a LoadedState, 1
 * forwards the event to stateHandler, 2 stores purchase data, and any other kind passes a
 * Throwable to errorHandler. A value of the wrong type fails its cast.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ResultHandlerLambda(val owner: PurchaseStateOwner, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val holder = owner.loadedStateHolder
                holder.state = LoadedState((obj as StateEvent).payload.value)
                Unit
            }
            1 -> owner.stateHandler.handle(obj as StateEvent)
            2 -> {
                owner.purchaseDataHolder.data = obj as PurchaseData
                Unit
            }
            else -> owner.errorHandler.handle(obj as Throwable)
        }
    }
}
