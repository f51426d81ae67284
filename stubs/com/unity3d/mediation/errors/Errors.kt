// Stand-in for the Unity mediation SDK's error enums (not served).
package com.unity3d.mediation.errors

enum class LoadError { UNKNOWN, NETWORK_ERROR, NO_FILL, SDK_NOT_INITIALIZED, TIMEOUT }
enum class ShowError { AD_NOT_LOADED, AD_NETWORK_ERROR }
enum class SdkInitializationError { UNKNOWN }
