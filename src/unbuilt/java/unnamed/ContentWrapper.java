/*
 * Adapts an ExpressionHolder4 to the ContentBase type through the final source field.
 */
package unnamed;

/**
 * Wraps an {@link ExpressionHolder4}.
 */
public final class ContentWrapper extends ContentBase {
    public final ExpressionHolder4 source;

    public ContentWrapper(ExpressionHolder4 source) {
        this.source = source;
    }
}
