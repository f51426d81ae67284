/*
 * Holds two required dependencies. The constructor throws NullPointerException when either is
 * null, checking primary first, so neither field is ever null.
 */
package unnamed;

public final class DependencyPair {
   public final PrimaryDependency primary;
   public final SecondaryDependency secondary;

   public DependencyPair(PrimaryDependency primary, SecondaryDependency secondary) {
      if(primary == null) {
         throw new NullPointerException();
      } else if(secondary == null) {
         throw new NullPointerException();
      } else {
         this.primary = primary;
         this.secondary = secondary;
      }
   }
}
