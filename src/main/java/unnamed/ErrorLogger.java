package unnamed;

/**
 * Shared throw helper; the same helper appears as ExceptionThrowers.throwIllegalArgumentMessage.
 */
public final class ErrorLogger {

    public static void throwIllegalArgumentMessage(String str) {
        throw new IllegalArgumentException(str);
    }
}
