/*
 * Two layout orientations, each carrying its lowercase JSON string, with shared converters for
 * string mapping.
 */
package unnamed;

public enum Orientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    public static final TypeMatcherLambda FROM_STRING_CONVERTER = TypeMatcherLambda.ORIENTATION_FROM_STRING;
    public static final TypeMatcherLambda TO_STRING_CONVERTER = TypeMatcherLambda.ORIENTATION_TO_STRING;
    /**
     * Serialized text, e.g. VERTICAL holds "vertical".
     */
    public final String value;

    Orientation(String value) {
        this.value = value;
    }
}
