/*
 * Four playback directions, each holding its lowercase string value, with shared converters to and
 * from strings.
 */
package unnamed;

public enum PlaybackDirection {
    NORMAL("normal"),
    REVERSE("reverse"),
    ALTERNATE("alternate"),
    ALTERNATE_REVERSE("alternate_reverse");

    /**
     * Conversion goes through these shared converters, not through the enum names.
     */
    public static final EnumConverter FROM_STRING = EnumConverter.DIRECTION_FROM_STRING;
    public static final EnumConverter TO_STRING = EnumConverter.DIRECTION_TO_STRING;
    public final String value;

    private PlaybackDirection(String str) {
        this.value = str;
    }
}
