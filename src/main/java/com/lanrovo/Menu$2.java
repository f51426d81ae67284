package com.lanrovo;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded, translucent fill.
 */
class Menu$2 extends GradientDrawable {
    Menu$2() {
        super();
    
        setColor(0xCC202020); // rgba(32, 32, 32, 0.8)
        // The radius is 32 dp converted to an int through access$100.
        setCornerRadius(Menu.access$100(32.0F));
    }
}
