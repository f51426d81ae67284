// Stand-in for the Unity mediation SDK's adapter types (not served).
package com.unity3d.mediation.mediationadapter

enum class AdNetwork { UNITY }
