/*
 * Lists the none and auto modes, each with its text label, and copies two mode handlers from
 * ModeHandler when the enum class initializes.
 */
package unnamed;

public enum ModeOption {
   NONE("none"),
   AUTO("auto");

   public static final ModeHandler primaryHandler;
   public static final ModeHandler fallbackHandler;
   public final String label;

   private ModeOption(String name) {
      this.label = name;
   }

   static {
	   primaryHandler = ModeHandler.primary;
	   fallbackHandler = ModeHandler.fallback;
   }
}
