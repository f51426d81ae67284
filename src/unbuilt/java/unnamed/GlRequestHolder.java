/*
 * Keeps one PaymentFragmentNavigator in the final field request.
 */
package unnamed;

/**
 * Holds a {@link PaymentFragmentNavigator}.
 */
public final class GlRequestHolder {

  public final PaymentFragmentNavigator request;

  public GlRequestHolder(PaymentFragmentNavigator request) {
    this.request = request;
  }
}
