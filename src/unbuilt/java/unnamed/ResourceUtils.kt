/*
 * Groups unrelated helpers: theme and plural-string lookup, JSON and Parcel conversion, a
 * persistent device id, ASCII case utilities, motion-photo XMP parsing, and resolution of
 * server-value placeholders. The XMP path checks each rdf:Description through
 * processMotionPhotoTags and reads directories through parseContainerItems. The server-value path
 * runs resolveSnapshot, then resolveNode, then resolveServerValue, and timestampMap builds the
 * estimate map they read. readNullableParcelable and writeNullableParcelable share a one-int
 * presence flag and must be used as a pair.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.PluralsRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.extractor.jpeg.MotionPhotoDescription.ContainerItem
import com.google.android.exoplayer2.util.XmlPullParserUtil
import com.google.firebase.database.core.Path
import com.google.firebase.database.core.SnapshotHolder
import com.google.firebase.database.snapshot.Node

import java.io.FileOutputStream
import java.io.IOException
import java.io.StringReader
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import zombie.survival.craft.z.R

@Volatile
@JvmField
var cachedDeviceId: String? = null

@JvmField
val lock = Any()

@JvmField
val intValidator: IntValidator = IntValidator(25)

@ColorInt
fun Context.resolveThemeColor(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attrRes, value, true)
    // A resourceId of 0 means the attribute held an inline value, so data is the color itself. A
    // missing attribute leaves value at its defaults and gives 0.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

@StyleRes
fun Context.resolveThemeResourceId(@AttrRes attrRes: Int, @StyleRes fallback: Int): Int {
    val value = TypedValue()
    // The fallback is returned both when the attribute is absent and when it resolves to an inline
    // value with no resource id.
    val found = theme.resolveAttribute(attrRes, value, true) && value.resourceId > 0
    return if (found) value.resourceId else fallback
}

fun Context.getLocalizedPlural(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
    // Only Russian and English pass through. A missing first locale, or any other language such as
    // German, becomes ru-RU.
    val contextLocale = resources.configuration.locales.get(0) ?: Locale("ru", "RU")

    val safeLocale = when (contextLocale.language) {
        "ru", "en" -> contextLocale
        else -> Locale("ru", "RU")
    }

    val isRu = safeLocale.language == "ru"

    // === ЯВНОЕ СОПОСТАВЛЕНИЕ НУЖНЫХ ЕДИНИЧНЫХ СТРОК СРОКОВ ===
    val singularOverride: String? = when {
        isRu && quantity == 1 && id == R.plurals.sdk_pay_days_count ->
            getString(R.string.sdk_pay_day)

        isRu && quantity == 1 && id == R.plurals.sdk_pay_months_count ->
            getString(R.string.sdk_pay_month)

        isRu && quantity == 1 && id == R.plurals.sdk_pay_years_count ->
            getString(R.string.sdk_pay_year)

        else -> null
    }

    // When an override applies, its string is returned as is and formatArgs are not used.
    // Otherwise the plural is resolved in a context whose copied configuration carries safeLocale.
    return singularOverride ?: run {
        val cfg = Configuration(resources.configuration).apply { setLocale(safeLocale) }
        val ctx = createConfigurationContext(cfg)
        ctx.resources.getQuantityString(id, quantity, *formatArgs)
    }
}

/**
 * JSONObject throws JSONException unless both "name" and "data" are present. Each data value is
 * flattened with toString, so a nested {"a":1} is stored as its JSON text and 5 as "5".
 */
fun parseMigrationDto(uuid: String, json: String): MigrationDtoVer1 {
    val o = JSONObject(json)
    val name = o.getString("name")

    val dataObj = o.getJSONObject("data")
    val entries = mutableListOf<Pair<String, String>>()
    val it = dataObj.keys()
    while (it.hasNext()) {
        val key = it.next()
        val value = dataObj.get(key)
        entries.add(key to value.toString())
    }
    val data = entries.toMap()

    return MigrationDtoVer1(uuid, name, data)
}

fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? {
    // Any nonzero flag counts as present. The creator must match the type that
    // writeNullableParcelable wrote.
    val exists = readInt() != 0
    return if (exists) creator.createFromParcel(this) else null
}

/**
 * On normal completion the list ends empty. If the action throws, the current element and all
 * elements after it stay in the list.
 */
fun ArrayList<Any>.removeEach(action: (Any) -> Unit) {
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        val cur = iterator.next()
        action(cur)
        iterator.remove()
    }
}

fun Any?.checkNotNullWith(message: String) {
    if (this == null) ExceptionThrowers.throwNullPointerMessage(message)
}

fun Builder.compareNodes(other: Builder): Int {
    return LongComparators.compare(minus(other), 0L)
}

fun buildTracerComponent(id: String, name: String): ComponentSpec {
    val entry = TracerEntry(id, name)
    val builder = ComponentSpec.builder(TracerEntry::class.java)
    builder.type = 1
    builder.factory = ValueFactory(entry, 0)
    return builder.build()
}

fun enumLookup(entries: Array<out Enum<*>>): EnumLookup {
    return EnumLookup(entries)
}

fun equalsIgnoreAsciiCase(s1: String, s2: String): Boolean {
    val len: Int = s1.length
    if (s1 === s2) {
        return true
    }
    if (len != s2.length) {
        return false
    }
    for (i in 0 until len) {
        val c1 = s1[i]
        val c2 = s2[i]
        if (c1 == c2) {
            continue
        }
        // Only ASCII letters may match across case; any other difference fails.
        val folded1 = ((c1.code or 0x20) - 'a'.code).toChar()
        val folded2 = ((c2.code or 0x20) - 'a'.code).toChar()
        if (folded1.code >= 26 || folded1 != folded2) {
            return false
        }
    }

    return true
}

fun firstNonNull(
    first: Any?,
    second: Any?
): Any? {
    if (first != null) return first
    if (second != null) return second
    ExceptionThrowers.throwNullPointerMessage("Both parameters are null")
    return null
}

fun buildComponentWithContext(
    tag: String,
    extractor: ContextStringExtractor
): ComponentSpec {
    val builder = ComponentSpec.builder(TracerEntry::class.java)
    builder.type = 1
    builder.add(ComponentDependency.required(Context::class.java))
    builder.factory = SwitchedFactory(25, tag, extractor)
    return builder.build()
}

/**
 * "timestamp" is the key that resolveServerValue looks up for a value of {".sv": "timestamp"}.
 */
fun timestampMap(ts: ServerTimestampProvider): HashMap<String, Any?> = HashMap<String, Any?>().apply {
    this["timestamp"] = ts.millis()
}

fun getOrCreateDeviceId(context: Context): String {
    val prefs = context.getSharedPreferences("tracer", Context.MODE_PRIVATE)
    val legacyId = prefs.getString("device_id", null)
    // This value is returned whenever the directory or the file cannot be created or written. It
    // is the legacy preference id if one exists, else the constant literal here.
    val fallbackDeviceId = legacyId ?: "00000000-0000-0000-0000-000000000000"

    val dir = try {
        context.filesDir.resolve("tracer").also { SharedUtils.ensureDirectory(it) }
    } catch (e: IOException) {
        return fallbackDeviceId
    }
    val file = dir.resolve("device_id.txt")
    // primary from file
    var fileId: String? = null
    if (file.exists()) {
        try {
            val text = file.readText().trim()
            // A blank or unreadable file is treated as absent, so it is overwritten below.
            if (text.isNotEmpty()) {
                fileId = text
            }
        } catch (e: IOException) {
        }
    }
    if (fileId != null) {
        return fileId
    }
    // migrate from SharedPreferences
    val newId = legacyId ?: HttpMethods.generateId()

    try {
        FileOutputStream(file).use { stream ->
            stream.write(newId.toByteArray(Charsets.UTF_8))
            // sync() forces the bytes to storage before the legacy preference is removed, so a
            // crash between the two steps cannot lose both copies.
            stream.fd.sync()
        }
    } catch (e: IOException) {
        // When the write fails, the id generated here is not returned, the fallback is, and the
        // preference is kept.
        return fallbackDeviceId
    }

    if (legacyId != null) {
        prefs.edit().remove("device_id").apply()
    }
    return newId
}

private const val TIME_UNSET: Long = -9223372036854775807L

@Throws(IOException::class, XmlPullParserException::class)
fun parseMotionPhotoMetadata(xmpString: String): MotionPhotoMetadata? {
    val xmlFactory = XmlPullParserFactory.newInstance()
    val xmlParser = xmlFactory.newPullParser()
    xmlParser.setInput(StringReader(xmpString))
    xmlParser.next()
    // The first event after the start of input must open x:xmpmeta; otherwise a ParserException
    // for a malformed container is thrown.
    if (!XmlPullParserUtil.isStartTag(xmlParser, "x:xmpmeta")) {
        throw ParserException.createForMalformedContainer(
            "Couldn't find xmp metadata",  /* cause= */null)
    }
    var presentationTimestampUs = TIME_UNSET
    var containerItems: ContainerList = ContainerList.EMPTY
    // Scanning runs until x:xmpmeta closes. A later rdf:Description or directory replaces
    // containerItems set by an earlier one, so the last one wins.
    do {
        xmlParser.next()
        if (XmlPullParserUtil.isStartTag(xmlParser, "rdf:Description")) {
            // The whole parse returns null for a description whose first motion-photo flag is not
            // 1, and also for one with no flag at all.
            if (!xmlParser.processMotionPhotoTags()) {
                return null
            }
            // The first timestamp attribute present decides; -1 means unset.
            presentationTimestampUs = TIME_UNSET
            for (i in PRESENTATION_TIMESTAMP_TAGS.indices) {
                val value: String? = XmlPullParserUtil.getAttributeValue(xmlParser, PRESENTATION_TIMESTAMP_TAGS[i])
                if (value != null) {
                    val parsed = value.toLong()
                    presentationTimestampUs = if (parsed != -1L) parsed else TIME_UNSET
                    break
                }
            }
            containerItems = ContainerList.EMPTY
            for (i in MICRO_VIDEO_OFFSET_TAGS.indices) {
                val value: String? = XmlPullParserUtil.getAttributeValue(xmlParser, MICRO_VIDEO_OFFSET_TAGS[i])
                if (value != null) {
                    // An offset gives two items: the primary JPEG with length 0, and the video
                    // with the offset as its length, so offset 2048 gives length 2048.
                    val microVideoOffset = value.toLong()
                    containerItems = ImmutableItems.of(
                        ContainerItem(
                            "image/jpeg",
                            "Primary",  /* length= */
                            0L,  /* padding= */0L),
                        ContainerItem(
                            "video/mp4",
                            "MotionPhoto",
                            microVideoOffset,  /* padding= */
                            0L))
                    break
                }
            }
        } else if (XmlPullParserUtil.isStartTag(xmlParser, "Container:Directory")) {
            containerItems = parseContainerItems(xmlParser, "Container", "Item")
        } else if (XmlPullParserUtil.isStartTag(xmlParser, "GContainer:Directory")) {
            containerItems = parseContainerItems(xmlParser, "GContainer", "GContainerItem")
        }
    } while (!XmlPullParserUtil.isEndTag(xmlParser, "x:xmpmeta"))
    // With no container item, null is returned even if a timestamp was found. The timestamp stays
    // TIME_UNSET when no tag was present.
    return if (containerItems.isEmpty()) {
        null
    } else MotionPhotoMetadata(
        presentationTimestampUs,
        containerItems)
}

@Throws(IOException::class, XmlPullParserException::class)
fun parseContainerItems(
    xmlParser: XmlPullParser,
    namespace: String,
    itemTagName: String
): ContainerList {
    val containerItemsList = ImmutableItems.builder()
    // Items are matched by namespace, but their attributes use itemTagName as the prefix. For
    // GContainer, the element is GContainer:Item and the mime type is read from
    // GContainerItem:Mime.
    val itemTag = namespace + ":Item"
    var mime: String?
    var semantic: String?
    var length: String?
    var padding: String?
    do {
        xmlParser.next()
        if (XmlPullParserUtil.isStartTag(xmlParser, itemTag)) {
            mime = XmlPullParserUtil.getAttributeValue(xmlParser, "$itemTagName:Mime")
            semantic = XmlPullParserUtil.getAttributeValue(xmlParser, "$itemTagName:Semantic")
            length = XmlPullParserUtil.getAttributeValue(xmlParser, "$itemTagName:Length")
            padding = XmlPullParserUtil.getAttributeValue(xmlParser, "$itemTagName:Padding")
            // A single item without mime or semantic discards the whole directory, including items
            // already collected.
            if (mime == null || semantic == null) {
                return ContainerList.EMPTY
            }
            // A missing length or padding defaults to 0. A present one goes through toLong, which
            // throws NumberFormatException if it is not numeric.
            containerItemsList.add(
                ContainerItem(
                    mime,
                    semantic,  /* length= */
                    if (length != null) length.toLong() else 0L,  /* padding= */
                    if (padding != null) padding.toLong() else 0L))
        }
    } while (!XmlPullParserUtil.isEndTag(xmlParser, namespace + ":Directory"))
    return containerItemsList.build()
}

private const val PRESENTATION_TIMESTAMP_TAG_V1: String = "Camera:MotionPhotoPresentationTimestampUs"

private const val PRESENTATION_TIMESTAMP_TAG_V1_GCAMERA_PREFIX: String = "GCamera:MotionPhotoPresentationTimestampUs"

private const val PRESENTATION_TIMESTAMP_TAG_V2: String = "Camera:MicroVideoPresentationTimestampUs"

private const val PRESENTATION_TIMESTAMP_TAG_V2_GCAMERA_PREFIX: String = "GCamera:MicroVideoPresentationTimestampUs"

private const val MICRO_VIDEO_OFFSET_TAG = "Camera:MicroVideoOffset"

private const val GCAMERA_MICRO_VIDEO_TAG = "GCamera:MicroVideo"

/**
 * Order matters: processMotionPhotoTags checks these in sequence and uses only the first one
 * present.
 */
@JvmField
val MOTION_PHOTO_TAGS = arrayOf(
    "Camera:MotionPhoto",
    "GCamera:MotionPhoto",
    "Camera:MicroVideo",
    GCAMERA_MICRO_VIDEO_TAG)

@JvmField
val PRESENTATION_TIMESTAMP_TAGS = arrayOf(
    PRESENTATION_TIMESTAMP_TAG_V1,
    PRESENTATION_TIMESTAMP_TAG_V1_GCAMERA_PREFIX,
    PRESENTATION_TIMESTAMP_TAG_V2,
    PRESENTATION_TIMESTAMP_TAG_V2_GCAMERA_PREFIX)

@JvmField
val MICRO_VIDEO_OFFSET_TAGS = arrayOf(MICRO_VIDEO_OFFSET_TAG, "GCamera:MicroVideoOffset")

private fun XmlPullParser.processMotionPhotoTags(): Boolean {
    var motionPhotoFound = false
    for (i in MOTION_PHOTO_TAGS.indices) {
        val value: String? = XmlPullParserUtil.getAttributeValue(this,
            MOTION_PHOTO_TAGS[i])
        if (value != null) {
            val motionPhotoFlag: Int = value.toInt()
            if (motionPhotoFlag == 1) {
                motionPhotoFound = true
                break
            }
            // The first flag present decides; any value other than 1 means no motion photo.
            return false
        }
    }
    return motionPhotoFound
}

fun resolveServerValue(
    value: Any?,
    wo: BooleanHashHelper,
    estimateMap: HashMap<String, Any?>
): Any? {
    // Only a map can be a placeholder, so scalars, lists and null are returned unchanged.
    if (value !is Map<*, *>) {
        return value
    }
    if (value.containsKey(".sv")) {
        var resolvedValue: Any? = null
        val serverValueType = value[".sv"]
        if (serverValueType is String) {
            if ("timestamp" == serverValueType) {
                if (estimateMap.containsKey(serverValueType)) {
                    resolvedValue = estimateMap[serverValueType]
                }
            }
        } else if (serverValueType is Map<*, *>) {
            if (serverValueType.containsKey("increment")) {
                val rawIncrement: Any? = serverValueType["increment"]
                if (rawIncrement is Number) {
                    val incrementNumber: Number = rawIncrement
                    // Without a numeric leaf at the node, the increment alone becomes the value,
                    // so incrementing a missing or string value by 3 gives 3.
                    resolvedValue = rawIncrement
                    val current: Node = wo.getNode()
                    if (current.isLeafNode() && current.getValue() is Number) {
                        val currentNumber: Number = current.getValue() as Number
                        // A floating-point value on either side makes the sum a Double, so current
                        // 5.5 plus increment 2 gives 7.5.
                        if (incrementNumber is Double || incrementNumber is Float || currentNumber is Double || currentNumber is Float) {
                            resolvedValue = incrementNumber.toDouble() + currentNumber.toDouble()
                        } else {
                            val inc = incrementNumber.toLong()
                            val cur = currentNumber.toLong()
                            val sum = inc + cur
                            // Overflow happened exactly when the sum's sign differs from the signs
                            // of both inputs. Long.MAX_VALUE plus 1 wraps negative, so the Double
                            // sum is used.
                            val overflow = ((inc xor sum) and (cur xor sum)) < 0
                            resolvedValue = if (overflow) {
                                incrementNumber.toDouble() + currentNumber.toDouble()
                            } else {
                                sum
                            }
                        }
                    }
                }
            }
        }
        // A ".sv" map that cannot be resolved, such as one with an unknown type name, is returned
        // as is.
        if (resolvedValue != null) {
            return resolvedValue
        }
    }
    return value
}

@Suppress("UNCHECKED_CAST")
fun resolveSnapshot(
    compoundWrite: PendingWrites,
    changeTree: ValueConverter,
    basePath: Path,
    estimateMap: HashMap<String, Any?>
): PendingWrites {
    // Each addWrite result is reassigned, so only resolved nodes end up in the returned set. Each
    // node is resolved against changeTree at basePath plus its own path.
    var resolved = PendingWrites.EMPTY
    for (entry in compoundWrite.writeTree as Iterable<Map.Entry<Path, Node>>) {
        val resolvedSource: BooleanHashHelper = PathSnapshotNode(changeTree, basePath.child(entry.key))
        resolved = resolved.addWrite(entry.key, entry.value.resolveNode(resolvedSource, estimateMap))
    }
    return resolved
}

fun Node.resolveNode(
    wo: BooleanHashHelper,
    estimateMap: HashMap<String, Any?>
): Node {
    // resolve priority
    val previousPriorityValue: Any? = getPriority().getValue()
    // The priority is resolved against the .priority child of wo, so an increment placeholder in
    // the priority adds to the current priority.
    val newPriorityValue: Any? = resolveServerValue(previousPriorityValue, wo.child(Key2.fromString(".priority")), estimateMap)

    if (isLeafNode()) {
        // resolve leaf value
        val newValue = resolveServerValue(getValue(), wo, estimateMap)
        // The same instance is returned when neither the value nor the priority changes. Both-null
        // and equal priorities count as unchanged.
        if (newValue == getValue()) {
            val priorityUnchanged = newPriorityValue === previousPriorityValue ||
                (newPriorityValue != null && previousPriorityValue != null && newPriorityValue == previousPriorityValue)
            if (priorityUnchanged) {
                return this
            }
        }
        return NodeBuilder.nodeFromValue(newValue, SharedUtils.parsePriority(null, newPriorityValue))
    } else if (!isEmpty()) {
        val node: ParentNode = this as ParentNode
        // node has children, so each child's value and priority is resolved

        // resolve each child
        val holder = SnapshotHolder(node)
        node.forEachChild(ServerValueChildVisitor(wo, estimateMap, holder), false)
        val resolved: Node = holder.rootNode

        // resolve children priority if necessary
        if (!resolved.getPriority().equals(newPriorityValue)) {
            return resolved.updatePriority(SharedUtils.parsePriority(null, newPriorityValue))
        }
        return resolved
    }
    // nothing to do, no children to resolve priority or values for
    return this
}

@Suppress("NOTHING_TO_INLINE")
inline fun String.toLowerAscii(): String {
    val length = length
    // A new array is allocated only after the first uppercase ASCII letter is found, and a string
    // with none is returned as the same instance. "aBc" yields "abc", and non-ASCII letters are
    // left alone.
    for (i in 0 until length) {
        if (get(i) in 'A'..'Z') {
            val chars = toCharArray()
            for (j in i until length) {
                val c = chars[j]
                if (c in 'A'..'Z') {
                    chars[j] = (c.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }
    return this
}

@Suppress("NOTHING_TO_INLINE")
inline fun String.toUpperAscii(): String {
    val length = length
    for (i in 0 until length) {
        if (get(i) in 'a'..'z') {
            val chars = toCharArray()
            for (j in i until length) {
                val c = chars[j]
                if (c in 'a'..'z') {
                    chars[j] = (c.code xor 0x20).toChar()
                }
            }
            return String(chars)
        }
    }
    return this
}

/**
 * Writes the 1 or 0 presence int before the payload, so a null value writes only the flag.
 */
fun <T : Parcelable> Parcel.writeNullableParcelable(value: T?, flags: Int) {
    if (value != null) {
        writeInt(1)
        value.writeToParcel(this, flags)
    } else {
        writeInt(0)
    }
}
