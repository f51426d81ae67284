// Stand-in for the Unity mediation SDK's device info (not served).
package mediation.core.impl.device

class DeviceInfo {
    fun getAppVersion(): String = "1.0"
}
