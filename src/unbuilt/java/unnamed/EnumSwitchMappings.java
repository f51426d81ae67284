package unnamed;

/**
 * Lookup from enum ordinal to switch case label.
 */
public abstract class EnumSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps both enum ordinals to their switch case labels
    static {
        // Sized by the enum's value count. Ordinals above 1 keep 0.
        int[] iArr = new int[UnboxedEnums.values(2).length];
        iArr[0] = 1;
        iArr[1] = 2;
        $EnumSwitchMapping$0 = iArr;
    }
}
