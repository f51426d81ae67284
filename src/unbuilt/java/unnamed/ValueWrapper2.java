/*
 * A ValueWrapperBase variant carrying a single SolidColor, fixed at construction.
 */
package unnamed;

public final class ValueWrapper2 extends ValueWrapperBase {

    public final SolidColor value;

    public ValueWrapper2(SolidColor solidColor) {
        this.value = solidColor;
    }
}
