/*
 * Builds a lookup from each Firebase Database logger level's ordinal to a fixed index, 1 for DEBUG
 * through 5 for NONE. A switch on the level can then use these indices whatever the enum's
 * ordinals are. Levels with no entry keep the default 0.
 */
package unnamed;

import com.google.firebase.database.Logger;

// Maps logger levels to switch case indices.
public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$com$google$firebase$database$Logger$Level = new int[Logger.Level.values().length];

    static {
        // Each assignment has its own try, so a constant absent at runtime throws NoSuchFieldError
        // and leaves only its slot at zero.
        try {
            $SwitchMap$com$google$firebase$database$Logger$Level[Logger.Level.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$database$Logger$Level[Logger.Level.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$database$Logger$Level[Logger.Level.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$database$Logger$Level[Logger.Level.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$firebase$database$Logger$Level[Logger.Level.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
