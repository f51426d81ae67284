// Stand-in for the Unity mediation SDK's diagnostic ad unit format proto enum (not served).
package mediation.core.impl.reporting.proto.diagnostic.events

enum class DiagnosticAdUnitFormat { AD_UNIT_FORMAT_REWARDED, AD_UNIT_FORMAT_INTERSTITIAL }
