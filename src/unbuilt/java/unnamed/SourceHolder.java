package unnamed;

public final class SourceHolder {
    public final PaymentFragmentNavigator source;

    public SourceHolder(final PaymentFragmentNavigator paymentFragmentNavigator) {
        // getClass throws on a null navigator before it is stored.
        paymentFragmentNavigator.getClass();
        this.source = paymentFragmentNavigator;
    }
}
