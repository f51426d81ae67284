/*
 * Trigger modes, each carrying the string that represents it in JSON, plus two ValueConverter
 * constants tied to the modes.
 */
package unnamed;

public enum TriggerMode {
    ON_CONDITION("on_condition"),
    ON_VARIABLE("on_variable");
    
    /**
     * For example, ON_VARIABLE carries "on_variable".
     */
    public final String jsonValue;

    public static final ValueConverter ON_CONDITION_CONVERTER = ValueConverter.IS_KIND_19;
    public static final ValueConverter ON_VARIABLE_CONVERTER = ValueConverter.IS_KIND_18;
    
    private TriggerMode(String str) {
        this.jsonValue = str;
    }
}
