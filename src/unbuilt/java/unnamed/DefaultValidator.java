/*
 * Stateless singleton implementation of PaymentMethod2, shared through INSTANCE.
 */
package unnamed;

public final class DefaultValidator implements PaymentMethod2 {
    public static final DefaultValidator INSTANCE = new DefaultValidator();
}
