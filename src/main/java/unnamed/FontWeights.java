/*
 * Maps font-weight keywords and the numeric strings "100" to "900" to Integer weights, in a shared
 * static table filled once when the class loads.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeights {

    public static final HashMap WEIGHTS = new HashMap<>(13);

    static {
        Integer normal = Integer.valueOf(400);
        WEIGHTS.put("normal", normal);
        Integer bold = Integer.valueOf(700);
        WEIGHTS.put("bold", bold);
        // bolder and lighter hold +1 and -1 rather than weights in the 100 to 900 range, so a
        // value read from this table is not always an absolute weight.
        WEIGHTS.put("bolder", Integer.valueOf(1));
        WEIGHTS.put("lighter", Integer.valueOf(-1));
        WEIGHTS.put("100", Integer.valueOf(100));
        WEIGHTS.put("200", Integer.valueOf(200));
        WEIGHTS.put("300", Integer.valueOf(300));
        // "400" and "700" reuse the same Integer objects as normal and bold.
        WEIGHTS.put("400", normal);
        WEIGHTS.put("500", Integer.valueOf(500));
        WEIGHTS.put("600", Integer.valueOf(600));
        WEIGHTS.put("700", bold);
        WEIGHTS.put("800", Integer.valueOf(800));
        WEIGHTS.put("900", Integer.valueOf(900));
    }
}
