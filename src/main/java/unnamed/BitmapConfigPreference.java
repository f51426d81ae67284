package unnamed;

/**
 * Preference for the Bitmap.Config of created bitmaps.
 * */
public enum BitmapConfigPreference {

  /**
   * Create bitmaps with ARGB_8888 Bitmap.Config (default).
   * */
  PREFER_ARGB_8888,

  /**
   * Create bitmaps with RGB_565 Bitmap.Config.
   * */
  PREFER_RGB_565;

  /**
   * Alias for PREFER_ARGB_8888, matching the default noted on that constant.
   */
  public static final BitmapConfigPreference DEFAULT = PREFER_ARGB_8888;
}
