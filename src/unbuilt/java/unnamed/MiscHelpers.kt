/*
 * Unrelated static helpers for string assembly, map filling, small code lookups, integer
 * arithmetic, text spans, Ktor request building, Compose calls and consent logging. The object
 * holds no state; changes go to the builders, buffers, maps, spans and composers passed in.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.fenmelio.appconsent.core.repository.ConsentRepository
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.takeFrom
import io.ktor.http.Url
import io.ktor.utils.io.core.prematureEndOfStream
import io.fenmelio.appconsent.logger.ACLogger
import java.util.ArrayList
import java.util.HashMap

object MiscHelpers {
@JvmStatic
fun appendWithInt(
    prefix: String,
    number: Int,
    suffix: String,
    sb: StringBuffer
) {
    // The text is built in a separate StringBuilder first, so the shared StringBuffer receives it
    // in a single append call; e.g. "id=", 5 and ";" add "id=5;".
    val result = StringBuilder(prefix).append(number).append(suffix).toString()
    sb.append(result)
}

@JvmStatic
fun
appendStrings(
    prefix: String,
    string1: String,
    string2: String,
    sb: StringBuffer
) {
    val result = StringBuilder(prefix).append(string1).append(string2).toString()
    sb.append(result)
}

@JvmStatic
fun
logBuilt(
    stringBuilder: StringBuilder,
    text: String,
    adapter: ByteDanceMediationAdapter
) {
    stringBuilder.append(text)
    adapter.log(stringBuilder.toString())
}

@JvmStatic
fun
putTwoEntries(
    map: HashMap<String, Any?>,
    key1: String,
    value1: Int?,
    value2: Int,
    key2: String
) {
    // If key1 equals key2, the second write wins and the map holds value2 under that key; a null
    // value1 is stored as a null entry.
    map[key1] = value1
    map[key2] = value2
}

@JvmStatic
fun
isFirstTwo(
    code: Int
) = when (code) {
        // Only codes 1 to 4 are accepted: 1 and 2 give true, 3 and 4 give false, and any other
        // code throws NullPointerException.
        1 -> true
        2 -> true
        3 -> false
        4 -> false
        else -> throw NullPointerException()
    }

@JvmStatic
fun
isOddCode(
    code: Int
) = when (code) {
        // Codes 1 and 3 give true and 2 and 4 give false; any other code throws
        // NullPointerException, as in isFirstTwo.
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }

@JvmStatic
fun
scaleAndOffset(
    value: Int,
    multiplier: Int,
    divisor: Int,
    offset: Int
): Int {
    // Integer math: 7 * 3 = 21, then 21 / 2 = 10 (truncated toward zero), plus offset 1 gives 11.
    // The product can overflow silently, and divisor 0 throws ArithmeticException.
    val product = value * multiplier
    val quotient = product / divisor
    return quotient + offset
}

@JvmStatic
fun prematureEnd(expectedBytes: Int): ParseResult {
    prematureEndOfStream(expectedBytes)
    return ParseResult(0)
}

@JvmStatic
fun createBundle(capacity: Int, key: String, value: String): Bundle {
    val bundle = Bundle(capacity)
    bundle.putString(key, value)
    return bundle
}

@JvmStatic
fun buildRequestWithUrl(urlString: String, block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
    return HttpRequestBuilder().apply {
        // The URL is set before the block runs, so the block can still change it.
        url(urlString)
        block()
    }
}

@JvmStatic
fun buildRequest(block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
    return HttpRequestBuilder().apply(block)
}

@JvmStatic
fun
getFromEnd(
    offset: Int,
    list: ArrayList<Any?>
): Any? {
    // Offset 1 yields the last element and offset size yields the first; an offset of 0 or less,
    // or above size, throws IndexOutOfBoundsException.
    return list[list.size - offset]
}

@JvmStatic
fun
joinWithChar(
    character: Char,
    first: String,
    second: String
): String {
    return first + character + second
}

@JvmStatic
fun
formatPair(
    id: Int,
    taskId: Int,
    pairLabel: String,
    separator: String
): String {
    // Output order is label, id, separator, taskId: "task", 3, ":" and 7 give "task3:7".
    return StringBuilder(pairLabel)
        .append(id)
        .append(separator)
        .append(taskId)
        .toString()
}
@JvmStatic
fun
appendIntAndString(
    appendProcessName: Int,
    appendTaskId: String,
    sb: StringBuilder
): String {
    sb.append(appendProcessName)
    sb.append(appendTaskId)
    return sb.toString()
}

@JvmStatic
fun
appendExceptionLabel(
    recyclerView: RecyclerView,
    sb: StringBuilder
): String {
    val label = recyclerView.exceptionLabel()

    with(sb) {
        append(label)
        return toString()
    }
}

@JvmStatic
fun
concatClassName(
    instance: Number,
    propertyValue: String
): String {
    // Uses the runtime class of the boxed number; e.g. an Int 5 gives "java.lang.Integer" followed
    // by propertyValue.
    return instance.javaClass.name + propertyValue
}

@JvmStatic
fun
formatStringIntChar(
    stringBuilder: String,
    intValue: Int,
    charValue: Char
): String {
    return StringBuilder(stringBuilder)
        .append(intValue)
        .append(charValue)
        .toString()
}

@JvmStatic
fun
concatWithBuilder(
    sourceText: String,
    targetBuilder: StringBuilder
): String {
    return StringBuilder(sourceText).append(targetBuilder as Any).toString()
}

@JvmStatic
fun
appendErrorMessage(
    error: Throwable,
    builder: StringBuilder
): String {
    builder.append(error.message)
    return builder.toString()
}

@JvmStatic
fun
buildStringBuilder(
    value: Int,
    prefix: String,
    first: String,
    second: String,
    suffix: String
): StringBuilder {
    // The int is appended after both strings even though it is the first parameter: 4, "a", "b",
    // "c", "d" give "abc4d".
    return StringBuilder(prefix).append(first).append(second).append(value).append(suffix)
}

@JvmStatic
fun
setStyleSpan(
    fontStyle: Int,
    propertyTuner: SpannableStringBuilder,
    sourceText: Int,
    previousSpanId: Int,
    spanId: Int
) {
    val styleSpan = StyleSpan(fontStyle)

    with(propertyTuner) {
        // By position, sourceText is the span start, previousSpanId the end and spanId the flags
        // passed to setSpan.
        setSpan(styleSpan, sourceText, previousSpanId, spanId)
    }
}

@JvmStatic
fun invokeComposable(
    logicValue: Int,
    first: ComposableLambdaImpl,
    root: SkippableUpdater<*>,
    propertyFilter: ComposerImpl,
    propertyId: Int
) {
    // The lambda runs with root, the composer and logicValue before B is called on the same
    // composer with propertyId.
    first(root, propertyFilter, logicValue)
    propertyFilter.B(propertyId)
}

@JvmStatic
fun
putIntEntries(
    inclusionFactor: Int,
    options: HashMap<String, Any?>,
    key1: String,
    logicType: Int,
    key2: String
) {
    options[key1] = inclusionFactor
    options[key2] = logicType
}

@JvmStatic
fun
setUnderlineSpan(
    propertyTuner: SpannableStringBuilder,
    sourceText: Int,
    previousSpanId: Int,
    spanId: Int
) {
    val underlineSpan = UnderlineSpan()

    with(propertyTuner) {
        setSpan(underlineSpan, sourceText, previousSpanId, spanId)
    }
}

// Only the non-null checks on the parameters run here.
@JvmStatic
fun checkNotNullArgs(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
}

@JvmStatic
fun
recordBooleans(
    recordTimestamp: ComposerImpl,
    isSkipping: Boolean,
    shouldEndBookmarksGroup: Boolean,
    started: Boolean,
    isInserting: Boolean
) {
    // R receives the four flags in parameter order; reordering these calls changes the sequence
    // the composer sees.
    recordTimestamp.R(isSkipping)
    recordTimestamp.R(shouldEndBookmarksGroup)
    recordTimestamp.R(started)
    recordTimestamp.R(isInserting)
}

@JvmStatic
fun
takeUrlAndConfigure(
    context: HttpRequestBuilder,
    url: Url,
    block: HttpRequestBuilder.() -> Unit,
    builder: HttpRequestBuilder
) {
    // The URL goes into context, while the block is applied to builder; the two arguments may be
    // the same builder object.
    context.url.takeFrom(url)
    block(builder)
}

@JvmStatic
fun
logConsentDebug(
    logger: ACLogger,
    message: String,
    relatedException: Throwable?,
    mask: Int,
    marker: Any?
) {
    val tag = ConsentRepository.tag

    // The tag comes from ConsentRepository, not from the caller, and relatedException may be null.
    logger.d(tag, message, relatedException)
}

@JvmStatic
fun
consumeIntAndEnd(
    states: Number,
    dispatchTime: Transition.Segment<*>,
    transitionProperty: Composer,
    groupId: Int
) {
    states.toInt()
    transitionProperty.B(groupId)
}
}
