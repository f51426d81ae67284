/*
 * A view element whose kind identifier is the fixed string "symbol".
 */
package unnamed;

public final class SymbolItem extends ViewBase implements TypedElement {
    @Override
    public final String getKind() {
        return "symbol";
    }
}
