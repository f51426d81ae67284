// Stand-in for the Unity mediation SDK's device info (mediation.sdk.core, not served).
package mediation.sdk.core.device

class DeviceInfoProvider {
    fun getAppVersion(): String = "1.0"
}
