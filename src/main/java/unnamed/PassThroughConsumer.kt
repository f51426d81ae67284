/*
 * Runs a side effect on a value, then returns that value unchanged.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PassThroughConsumer(@JvmField val action: (Any?) -> Unit) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        this.action(obj)
        return obj
    }
}
