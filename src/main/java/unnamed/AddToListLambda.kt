/*
 * A one-argument function object that appends each string it is called with to the list it was
 * built with.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AddToListLambda(val list: ArrayList<String>) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        this.list.add(p1)
    }
}
