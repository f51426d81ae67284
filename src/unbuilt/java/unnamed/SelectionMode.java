/*
 * Selection modes, each carrying a string label, plus two shared converters taken from
 * TypeMatcherLambda.
 */
package unnamed;

public enum SelectionMode {
    NONE("none"),
    SINGLE("single");

    public static final TypeMatcherLambda PRIMARY_CONVERTER = TypeMatcherLambda.SELECTION_MODE_PRIMARY;
    public static final TypeMatcherLambda SECONDARY_CONVERTER = TypeMatcherLambda.SELECTION_MODE_SECONDARY;
    public final String label;

    SelectionMode(String label) {
        this.label = label;
    }
}
