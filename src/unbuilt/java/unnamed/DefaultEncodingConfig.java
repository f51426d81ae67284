/*
 * Single shared instance of a PaymentResult2 implementation that declares no members of its own.
 */
package unnamed;

public final class DefaultEncodingConfig implements PaymentResult2 {
    public static final DefaultEncodingConfig INSTANCE = new DefaultEncodingConfig();
}
