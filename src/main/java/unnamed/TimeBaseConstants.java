/*
 * Holds a static integer default of zero, set in a static initializer.
 */
package unnamed;

public abstract class TimeBaseConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        System.currentTimeMillis();
    }
}
