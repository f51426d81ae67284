/*
 * A zero-argument function that builds a new ServiceInstance on every invoke; factory is one
 * shared instance of it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class InstanceFactory3(i: Int) : Lambda<ServiceInstance>(i), Function0<ServiceInstance> {

    override fun invoke(): ServiceInstance {
        return ServiceInstance()
    }

    companion object {
        @JvmField
        val factory: InstanceFactory3 = InstanceFactory3(0)
    }
}
