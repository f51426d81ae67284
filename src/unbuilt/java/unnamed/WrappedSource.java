/*
 * Holds one Source2 given at construction in a final field on top of BaseSource.
 */
package unnamed;

public final class WrappedSource extends BaseSource {
    public final Source2 source;

    public WrappedSource(Source2 source) {
        this.source = source;
    }
}
