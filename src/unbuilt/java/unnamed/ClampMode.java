/*
 * Two constants, each keeping the lowercase string given to its constructor, plus two shared
 * SharedLambda references.
 */
package unnamed;

public enum ClampMode {
    CLAMP("clamp"),
    RING("ring");

    public static final SharedLambda DEFAULT_MODE = SharedLambda.CLAMP_MODE_DEFAULT;
    public static final SharedLambda ALTERNATE_MODE = SharedLambda.CLAMP_MODE_ALTERNATE;

    public final String value;

    ClampMode(String value) {
        this.value = value;
    }
}
