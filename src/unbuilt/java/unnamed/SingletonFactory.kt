/*
 * Zero-argument function whose invoke builds a new CurrencyFormatter every time, even through the
 * shared INSTANCE.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SingletonFactory(i: Int) : Lambda<Any>(i), Function0<Any> {

    companion object {

        @JvmField
        val INSTANCE = SingletonFactory(0)

    }

    override fun invoke() = CurrencyFormatter()

}
