/*
 * Returns a fresh LazyModule on each call; nothing is cached.
 */
package unnamed

public object InstanceFactory2 : () -> LazyModule {

	override fun invoke(): LazyModule = LazyModule()
}
