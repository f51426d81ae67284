/*
 * Wraps a single MediaSource2, held in a final field, as a WrapperBase.
 */
package unnamed;

public final class SourceWrapper2 extends WrapperBase {
    public final MediaSource2 source;

    public SourceWrapper2(MediaSource2 source) {
        this.source = source;
    }
}
