/*
 * Reports consent status from a payment settings source, treating a missing source as disabled.
 */
package unnamed;

public final class ConsentStatusProvider {
    public final SettingsComponent holder;

    public ConsentStatusProvider(SettingsComponent holder) {
        // getClass() acts as a null check, so a null holder fails at construction.
        holder.getClass();
        this.holder = holder;
    }

    public final ConsentStatus getStatus() {
        PaymentSettingsSource settingsSdk = (PaymentSettingsSource) this.holder.module.settings.sourceProvider.get();
        return new ConsentStatus(settingsSdk != null ? settingsSdk.isEnabled() : false);
    }
}
