// Stand-in for the Unity mediation SDK's instantiation-service enum protos (not served).
package com.unity3d.mediation.instantiationservice.v1.proto;

public final class Enums {
    public enum AdUnitFormat { REWARDED, INTERSTITIAL }

    public enum UsageType { WATERFALL }
}
