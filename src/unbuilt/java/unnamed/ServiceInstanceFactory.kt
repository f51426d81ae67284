package unnamed

import kotlin.jvm.functions.Function0

/**
 * Every call builds a new ServiceInstance; nothing is cached or shared.
 */
object ServiceInstanceFactory : Function0<ServiceInstance> {

    override operator fun invoke(): ServiceInstance {
        return ServiceInstance()
    }
}
