/*
 * Wraps one UnitValueTemplate as a TemplateVariant, set once at construction.
 */
package unnamed;

public final class ProviderHolder extends TemplateVariant {
    public final UnitValueTemplate provider;

    public ProviderHolder(UnitValueTemplate provider) {
        this.provider = provider;
    }
}
