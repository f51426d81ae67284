/*
 * Singleton factory returning a new ComponentInstance on each invoke.
 */
package unnamed

import kotlin.jvm.functions.Function0

object ComponentInstanceFactory : Function0<ComponentInstance> {

    override operator fun invoke(): ComponentInstance {
        return ComponentInstance()
    }
}
