/*
 * Returns a fresh LazyComponent on each call; nothing is cached.
 */
package unnamed

public object InstanceFactory1 : () -> LazyComponent {

	override fun invoke(): LazyComponent = LazyComponent()
}
