/*
 * Attaches one throwable to another as suppressed. It calls Throwable.addSuppressed directly,
 * except when a recorded SDK level below 19 routes the call to the base class.
 */
package unnamed;

public class SuppressingThrowableStrategy extends ThrowableHelper {
    public SuppressingThrowableStrategy() {
        super(0);
    }

    @Override
    public final void addSuppressed(Throwable exception, Throwable suppressed) {
        exception.getClass();
        suppressed.getClass();
        Integer sdkInt = SdkVersionHolder.sdkInt;
        // A null sdkInt counts as an unknown level and takes the direct path.
        if (sdkInt != null && sdkInt.intValue() < 19) {
            super.addSuppressed(exception, suppressed);
        } else {
            exception.addSuppressed(suppressed);
        }
    }

    public SuppressingThrowableStrategy(int i) {
        super(0);
    }
}
