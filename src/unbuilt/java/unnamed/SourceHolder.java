package unnamed;

/**
 * Holds a PaymentFragmentNavigator, or (as the BaseSource variant) only the SourceData it wraps.
 */
public final class SourceHolder extends BaseSource {
    public final PaymentFragmentNavigator source;
    public final SourceData sourceData;

    public SourceHolder(final PaymentFragmentNavigator paymentFragmentNavigator) {
        // getClass throws on a null navigator before it is stored.
        paymentFragmentNavigator.getClass();
        this.source = paymentFragmentNavigator;
        this.sourceData = null;
    }

    public SourceHolder(SourceData source) {
        this.source = null;
        this.sourceData = source;
    }
}
