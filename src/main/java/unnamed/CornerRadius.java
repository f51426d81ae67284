/*
 * Holds a corner radius that must be zero or more; the negated check also rejects NaN.
 */
package unnamed;

public final class CornerRadius {
   public final float radius;

   public CornerRadius(float radius) {
      this.radius = radius;
      if (!(radius >= 0.0F)) {
         throw new IllegalArgumentException("Corner radius must be >= 0");
      }
   }
}
