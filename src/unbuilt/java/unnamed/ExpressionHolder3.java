/*
 * Wraps one VariantValue as a DivTemplateBase, fixed at construction.
 */
package unnamed;

public final class ExpressionHolder3 extends DivTemplateBase {
    public final VariantValue value;

    public ExpressionHolder3(VariantValue value) {
        this.value = value;
    }
}
