/*
 * Maps the "type" entry of data.values to a platform name through a numeric code from 1 to 8. Null
 * values, a non-string type or an unknown name all give code 1, "kotlin". info and extra are taken
 * by the constructor but not kept.
 */
package unnamed

class PlatformInfoProvider(
    info: HostSettings4,
    private val data: PlatformMeta,
    extra: ExtraDependency
) {
    fun platform(): PlatformName {
        val values = data.values
        // For example, "godot" gives index 5 and then the name "godot". A type given as a number
        // fails the as? String cast and falls back to 1.
        val code = if (values != null) {
            val index = when (values["type"] as? String) {
                "kotlin" -> 1
                "unity" -> 2
                "flutter" -> 3
                "unreal-engine" -> 4
                "godot" -> 5
                "react-native" -> 6
                "construct" -> 7
                "defold" -> 8
                else -> 0
            }
            // Missing or unknown types fall back to Kotlin
            PlatformCode(if (index != 0) index else 1)
        } else {
            PlatformCode(1)
        }
        // The else branch throws for any code outside 1 to 8.
        val name = when (code.value) {
            1 -> "kotlin"
            2 -> "unity"
            3 -> "flutter"
            4 -> "unreal-engine"
            5 -> "godot"
            6 -> "react-native"
            7 -> "construct"
            8 -> "defold"
            else -> throw NullPointerException()
        }
        return PlatformName(name)
    }
}
