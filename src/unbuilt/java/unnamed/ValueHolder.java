/*
 * Wraps one ExpressionBase, stored at construction, as a BaseExpression subclass.
 */
package unnamed;

public final class ValueHolder extends BaseExpression {
    public final ExpressionBase expression;

    public ValueHolder(ExpressionBase expressionBase) {
        this.expression = expressionBase;
    }
}
