/*
 * Builds a switch lookup table sized to the array from EnumSupport.valuesOf(2), mapping index 0 to
 * case 1 and index 1 to case 2. Slots left unset stay 0.
 */
package io.bidmachine.rendering.view;

import unnamed.EnumSupport;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[EnumSupport.valuesOf(2).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
