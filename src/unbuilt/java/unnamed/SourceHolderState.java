/*
 * Source state variant that carries a single SourceData.
 */
package unnamed;

public final class SourceHolderState extends SourceState {
    public final SourceData source;

    public SourceHolderState(SourceData source) {
        this.source = source;
    }
}
