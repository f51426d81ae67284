package unnamed;

public final class CornerRadius {
   public final float radius;

   public CornerRadius(float radius) {
      this.radius = radius;
      // The negated >= also rejects NaN, which fails every comparison.
      if (!(radius >= 0.0F)) {
         ExceptionThrowersAndroid.throwIllegalArgumentMessage("Corner radius must be >= 0");
         // Keeps construction from completing if the helper returns.
         throw null;
      }
   }
}
