/*
 * Checks a parsed value against one fixed rule picked by validatorType, and also serves as an
 * image preload callback that forwards its result. Long rules require at least zero, except type
 * 10, which requires more than zero. Double rules require 0 to 1 inclusive, except 28, which
 * requires more than zero. Types 5 and 6 require a non-empty String, and type 8 requires an
 * identifier pattern.
 */
package unnamed;

import com.yandex.div.core.view2.DivImagePreloader;
import com.yandex.div.core.view2.DivImagePreloaderKt;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

public final class RangeValidator implements ValueValidator, DivImagePreloader.Callback {
    /**
     * Set once at construction; any value outside 0 to 28 falls to the default 0-to-1 Double rule,
     * as 27 does.
     */
    public final int validatorType;

    public RangeValidator(int i) {
        this.validatorType = i;
    }

    @Override
    public void finish(boolean result) {
        DivImagePreloaderKt.a(result);
    }

    @Override
    public boolean isValid(Object obj) {
        // Each case casts obj directly, so a value of the wrong boxed type, such as an Integer for
        // a Long case, throws ClassCastException instead of returning false.
        switch (this.validatorType) {
            case 0:
                return ((Long) obj).longValue() >= 0;
            case 1:
                double doubleValue = ((Double) obj).doubleValue();
                // Both bounds are inclusive: 0.0 and 1.0 pass, 1.01 fails, and NaN fails because
                // every comparison with it is false.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            case 2:
                return ((Long) obj).longValue() >= 0;
            case 3:
                return ((Long) obj).longValue() >= 0;
            case 4:
                return ((Long) obj).longValue() >= 0;
            case 5:
                return ((String) obj).length() >= 1;
            case 6:
                return ((String) obj).length() >= 1;
            case 7:
                return ((Long) obj).longValue() >= 0;
            case 8:
                // The first character must be a letter or underscore and the rest letters, digits
                // or underscores, so "_a1" passes while "1a" and "" fail.
                return ParsingValidatorsKt.doesMatch((String) obj, "^[a-zA-Z_][a-zA-Z0-9_]*$");
            case 9:
                double doubleValue2 = ((Double) obj).doubleValue();
                return doubleValue2 >= 0.0d && doubleValue2 <= 1.0d;
            case 10:
                // Unlike the other Long rules, 0 is rejected here; 1 is the smallest valid value.
                return ((Long) obj).longValue() > 0;
            case 11:
                return ((Long) obj).longValue() >= 0;
            case 12:
                return ((Long) obj).longValue() >= 0;
            case 13:
                return ((Long) obj).longValue() >= 0;
            case 14:
                return ((Long) obj).longValue() >= 0;
            case 15:
                return ((Long) obj).longValue() >= 0;
            case 16:
                double doubleValue3 = ((Double) obj).doubleValue();
                return doubleValue3 >= 0.0d && doubleValue3 <= 1.0d;
            case 17:
                return ((Long) obj).longValue() >= 0;
            case 18:
                return ((Long) obj).longValue() >= 0;
            case 19:
                double doubleValue4 = ((Double) obj).doubleValue();
                return doubleValue4 >= 0.0d && doubleValue4 <= 1.0d;
            case 20:
                return ((Long) obj).longValue() >= 0;
            case 21:
                return ((Long) obj).longValue() >= 0;
            case 22:
                return ((Long) obj).longValue() >= 0;
            case 23:
                double doubleValue5 = ((Double) obj).doubleValue();
                return doubleValue5 >= 0.0d && doubleValue5 <= 1.0d;
            case 24:
                double doubleValue6 = ((Double) obj).doubleValue();
                return doubleValue6 >= 0.0d && doubleValue6 <= 1.0d;
            case 25:
                return ((Long) obj).longValue() >= 0;
            case 26:
                return ((Long) obj).longValue() >= 0;
            case 27:
            default:
                double doubleValue7 = ((Double) obj).doubleValue();
                return doubleValue7 >= 0.0d && doubleValue7 <= 1.0d;
            case 28:
                return ((Double) obj).doubleValue() > 0.0d;
        }
    }
}
