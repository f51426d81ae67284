/*
 * Wraps one SourceItem as an AbstractHolder, fixed at construction.
 */
package unnamed;

public final class SourceHolder2 extends AbstractHolder {
    public final SourceItem source;

    public SourceHolder2(SourceItem source) {
        this.source = source;
    }
}
