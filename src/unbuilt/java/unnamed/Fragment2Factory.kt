/*
 * A zero-argument function object that returns a new Fragment2 on each invoke(). factory is a
 * shared instance built with arity 0.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class Fragment2Factory(arity: Int) : Lambda<Fragment2>(arity), Function0<Fragment2> {
    override fun invoke() = Fragment2()
    companion object { val factory = Fragment2Factory(0) }
}
