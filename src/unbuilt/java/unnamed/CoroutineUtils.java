/*
 * Holds COROUTINE_SUSPENDED in a static constant, assigned once when the class initializes.
 */
package unnamed;

public abstract class CoroutineUtils {
    public static final CoroutineSingletons SUSPENDED_MARKER;

    static {
        CoroutineSingletons suspended;
        ResultCompanion companion = Result.companion;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SUSPENDED_MARKER = suspended;
    }
}
