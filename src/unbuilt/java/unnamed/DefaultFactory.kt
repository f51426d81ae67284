/*
 * Returns a new DefaultConfig on every invoke, through one shared instance exposed as a static
 * field.
 */
package unnamed

class DefaultFactory : Function0<Any> {
   override operator fun invoke(): Any {
      return DefaultConfig()
   }

   companion object {
      @JvmField
      val instance: DefaultFactory = DefaultFactory()
   }
}
