/*
 * Immutable value holding app, OS and device session data, compared and hashed field by field.
 */
package unnamed;

public final class StaticSessionData extends SessionDataBase {
    public final SessionAppData appData;
    public final SessionOsData osData;
    public final SessionDeviceData deviceData;

    public StaticSessionData(SessionAppData appData, SessionOsData osData, SessionDeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Identity returns true first; objects that are not SessionDataBase, null included, are
        // unequal.
        if (!(obj instanceof SessionDataBase)) {
            return false;
        }
        StaticSessionData otherStaticSessionData = (StaticSessionData) ((SessionDataBase) obj);
        if (this.appData.equals(otherStaticSessionData.appData) && this.osData.equals(otherStaticSessionData.osData) && this.deviceData.equals(otherStaticSessionData.deviceData)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The app hash is XORed with 1000003, multiplied by 1000003, XORed with the OS hash,
        // multiplied again and XORed with the device hash, so equal fields give equal hashes as
        // equals requires.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
