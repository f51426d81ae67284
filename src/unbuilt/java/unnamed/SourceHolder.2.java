package unnamed;

/**
 * BaseSource variant that only carries the SourceData it wraps.
 */
public final class SourceHolder extends BaseSource {
    public final SourceData source;

    public SourceHolder(SourceData source) {
        this.source = source;
    }
}
