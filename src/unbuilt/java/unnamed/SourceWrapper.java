/*
 * An AbstractHolder that carries a single SourceData value as its source.
 */
package unnamed;

public final class SourceWrapper extends AbstractHolder {
    public final SourceData source;

    public SourceWrapper(SourceData sourceData) {
        this.source = sourceData;
    }
}
