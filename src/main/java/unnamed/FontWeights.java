package unnamed;

import java.util.HashMap;

/**
 * Maps weight keywords and numeric strings to integer weights. "normal" and "400" share one
 * Integer, as do "bold" and "700"; 13 keys in all.
 */
public abstract class FontWeights {

    public static final HashMap WEIGHTS = new HashMap<>(13);

    static {
        Integer valueOf = Integer.valueOf(400);
        WEIGHTS.put("normal", valueOf);
        Integer valueOf2 = Integer.valueOf(700);
        WEIGHTS.put("bold", valueOf2);
        Integer valueOf3 = Integer.valueOf(1);
        // "bolder" and "lighter" map to 1 and -1, outside the 100 to 900 range, so they can be
        // told apart from absolute weights.
        WEIGHTS.put("bolder", valueOf3);
        Integer valueOf4 = Integer.valueOf(-1);
        WEIGHTS.put("lighter", valueOf4);
        Integer valueOf5 = Integer.valueOf(100);
        WEIGHTS.put("100", valueOf5);
        Integer valueOf6 = Integer.valueOf(200);
        WEIGHTS.put("200", valueOf6);
        Integer valueOf7 = Integer.valueOf(300);
        WEIGHTS.put("300", valueOf7);
        WEIGHTS.put("400", valueOf);
        Integer valueOf8 = Integer.valueOf(500);
        WEIGHTS.put("500", valueOf8);
        Integer valueOf9 = Integer.valueOf(600);
        WEIGHTS.put("600", valueOf9);
        WEIGHTS.put("700", valueOf2);
        Integer valueOf10 = Integer.valueOf(800);
        WEIGHTS.put("800", valueOf10);
        Integer valueOf11 = Integer.valueOf(900);
        WEIGHTS.put("900", valueOf11);
    }
}
