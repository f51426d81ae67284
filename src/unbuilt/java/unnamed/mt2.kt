package unnamed

import java.util.regex.Matcher
import kotlin.jvm.internal.Lambda
import kotlin.text.MatchResult
import kotlin.text.Regex

/**
 * Finds the first match of [regex] in [input], or `null` if there is none.
 */
class FirstMatchFinder(
    val regex: Regex,
    input: String,
) : Lambda<MatchResult?>(0), () -> MatchResult? {

    val input: CharSequence = input

    override fun invoke(): MatchResult? {
        val input = this.input
        val matcher: Matcher = regex.toPattern().matcher(input)
        // find(0) resets the matcher and searches from the start, so every call gives the first
        // match.
        if (!matcher.find(0)) {
            return null
        }
        return MatcherMatch(matcher, input)
    }
}
