// Stand-in for the Unity mediation SDK's configuration protos (not served): plain value classes.
package com.unity3d.mediation.instantiationservice.v1.proto;

/**
 * Both classes here are built through public constructors, and their getters return null for any
 * field given null. In the protobuf-generated messages they imitate, instances come from builders
 * and a getter returns the field's default instead of null.
 */
public final class Sdk {
    public static final class AdUnit {
        private final Enums.AdUnitFormat adUnitFormat;
        private final String adUnitName;
        private final String configId;

        public AdUnit(Enums.AdUnitFormat adUnitFormat, String adUnitName, String configId) {
            this.adUnitFormat = adUnitFormat;
            this.adUnitName = adUnitName;
            this.configId = configId;
        }

        public Enums.AdUnitFormat getAdUnitFormat() { return adUnitFormat; }
        public String getAdUnitName() { return adUnitName; }
        public String getConfigId() { return configId; }
        @Override public String toString() { return "adUnit{" + adUnitFormat + " " + adUnitName + " " + configId + "}"; }
    }

    public static final class ConfigurationResponse {
        private final AdUnit adUnit;
        private final String isoCountryCode;
        private final boolean enableImpressionReporting;

        public ConfigurationResponse(AdUnit adUnit, String isoCountryCode, boolean enableImpressionReporting) {
            this.adUnit = adUnit;
            this.isoCountryCode = isoCountryCode;
            this.enableImpressionReporting = enableImpressionReporting;
        }

        public AdUnit getAdUnit() { return adUnit; }
        public String getIsoCountryCode() { return isoCountryCode; }
        public boolean getEnableImpressionReporting() { return enableImpressionReporting; }
        @Override public String toString() { return "configuration{" + adUnit + " " + isoCountryCode + "}"; }
    }
}
