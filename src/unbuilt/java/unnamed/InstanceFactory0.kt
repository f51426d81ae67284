/*
 * Returns a fresh LazyDependency on each call; nothing is cached.
 */
package unnamed

public object InstanceFactory0 : () -> LazyDependency {

	override fun invoke(): LazyDependency = LazyDependency()
}
