// Stand-in for the Unity mediation SDK's analytics ad unit format enum (not served).
package mediation.sdk.core.analytics.event.model.types

enum class AdUnitFormatType { AD_UNIT_FORMAT_REWARDED, AD_UNIT_FORMAT_INTERSTITIAL }
