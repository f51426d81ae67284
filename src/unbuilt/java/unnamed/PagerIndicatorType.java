/*
 * Pager indicator styles, each paired with its lower-case string in value; scale and worm also
 * expose default settings as static fields.
 */
package unnamed;

public enum PagerIndicatorType {
    SCALE("scale"),
    WORM("worm"),
    SLIDER("slider");

    public static final IndicatorDefaults scaleDefaults = IndicatorDefaults.SCALE;
    public static final IndicatorDefaults wormDefaults = IndicatorDefaults.WORM;

    public final String value;

    PagerIndicatorType(String value) {
        this.value = value;
    }

}
