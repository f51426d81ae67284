/*
 * Base for error details whose category, description and argument array are fixed at construction;
 * subclasses supply only the domain.
 */
package unnamed;

public abstract class CategorizedError implements ErrorDetails {
    private Enum _errorCategory;
    protected String _description;
    protected Object[] _errorArguments;

    public CategorizedError(Enum category, String str, Object... objArr) {
        this._errorCategory = category;
        this._description = str;
        this._errorArguments = objArr;
    }

    @Override
    public abstract String getDomain();

    @Override
    public int getCode() {
        // Every subclass that does not override this reports -1 as its code.
        return -1;
    }

    @Override
    public String getDescription() {
        return this._description;
    }

    @Override
    public Object[] getErrorArguments() {
        // Returns the same array the constructor received.
        return this._errorArguments;
    }

    @Override
    public Enum<?> getErrorCategory() {
        return this._errorCategory;
    }
}
