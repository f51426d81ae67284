/*
 * A single class plays many helper roles, and the helperType fixed at construction picks what
 * construct, create and toString do, while every other override behaves the same for all types. It
 * writes byte buffers to files, builds empty collections, turns qualified executors from a
 * component container into coroutine dispatchers, gates logging under the FirebaseCrashlytics tag
 * and rewraps registrar components. The companion keeps preset instances and two mutable shared
 * slots, plus static helpers for image data URLs, UTF-8 named entries and parent directories.
 */
package unnamed

import android.util.Base64
import android.util.Log
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.Registrar
import kotlinx.coroutines.asCoroutineDispatcher
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.file.Files
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.Executor
import kotlin.text.Charsets

class ComponentHelper : ComponentFactory, DigestSource, ListenerRegistry, DataEncoder, InstanceConstructor, FileCache, ResourceConverter, SuccessContinuation<Void?, Boolean>, RegistrarProcessor {
    @JvmField
    val helperType: Int

    constructor(helperType: Int) {
        this.helperType = helperType
    }

    /**
     * Always sets type 20, which construct and create handle in their default branches.
     */
    constructor(start: RangeEndpoint, end: RangeEndpoint) {
        helperType = 20
        if (!(0.0f <= 0.0f)) {
            RangeErrors.throwInvalidRange()
        }
    }

    override fun addListener(listener: StartListener) {
        listener.onStart()
    }

    /**
     * The cast requires data to be a ByteBuffer. Success returns true; an IOException from the
     * write is caught, logged at debug level only when the ByteBufferEncoder tag allows it, and
     * reported as false.
     */
    override fun encode(data: Any, file: File, options: EncodingOptions): Boolean {
        val byteBuffer = data as ByteBuffer
        try {
            BufferPool.writeToFile(byteBuffer, file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            return false
        }
    }

    /**
     * Each call returns a new empty collection: type 22 gives a TreeMap, 23 an OrderedMap, 24 a
     * LinkedHashSet, and every other type, 20 included, an ArrayList.
     */
    override fun construct(): Any {
        return when (helperType) {
            22 -> TreeMap<Any, Any>()
            23 -> OrderedMap()
            24 -> LinkedHashSet<Any>()
            else -> ArrayList<Any?>()
        }
    }

    override fun removeListener(listener: StartListener) {
    }

    /**
     * The cache never hits, because get returns null for every key and put neither calls the
     * writer nor stores anything.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    override fun put(key: CacheKey, writer: CacheWriter) {
    }

    override fun transcode(resource: ChildNode, options: EncodingOptions): ChildNode {
        return resource
    }

    /**
     * Type 2 fetches the Executor qualified by PrimaryExecutorQualifier and type 3 the one
     * qualified by SecondaryExecutorQualifier, each wrapped as a coroutine dispatcher; every other
     * type delegates to Registrar.
     */
    override fun create(container: ComponentBuilder): Any {
        val any = when (helperType) {
            2 -> {
                val instance = container.get(QualifiedKey(PrimaryExecutorQualifier::class.java, Executor::class.java))
                (instance as Executor).asCoroutineDispatcher()
            }
            3 -> {
                val instance2 = container.get(QualifiedKey(SecondaryExecutorQualifier::class.java, Executor::class.java))
                (instance2 as Executor).asCoroutineDispatcher()
            }
            else -> {
                Registrar.`_lambda$getComponents$1$Registrar`(container)
            }
        }
        return any
    }

    /**
     * Ignores the earlier result and returns an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    /**
     * Levels 4 and above (info and higher) always pass, and lower ones defer to Log.isLoggable for
     * the tag, so logVerbose (2) and logDebug (3) depend on that setting while logWarning (5)
     * always logs.
     */
    fun isLoggable(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    override fun toString(): String {
        return when (helperType) {
            7 -> "coil.request.NullRequestData"
            else -> super.toString()
        }
    }
    fun logVerbose(s: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
    }
    fun logDebug(s: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", s, null as Throwable?)
        }
    }
    fun logWarning(cause: Exception?, s: String) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", s, cause)
        }
    }
    /**
     * Returns a new list in the registrar's order. Each named component is rebuilt with the same
     * name, interfaces, dependencies, version, type and subcomponents, but with a ResultHolder
     * made from the name and the original in the sixth slot; unnamed components pass through
     * unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<Component<*>> {
        val list = mutableListOf<Component<*>>()

        for (component in registrar.components as List<Component<*>>) {
            val name = component.name
            val wrappedComponent = if (name != null) {
                val g = ResultHolder(4, name, component)
                Component(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.version,
                    component.type,
                    g,
                    component.subcomponents
                )
            } else {
                component
            }
            list.add(wrappedComponent)
        }
        return list
    }
    /**
     * Holds two mutable static slots shared by every caller and one preset instance for each of
     * types 1, 2, 3 and 6 through 12.
     */
    companion object {
        @JvmField
        var primaryInstance: SharedState? = null
        @JvmField
        var secondaryInstance: SharedConfig? = null
        @JvmField
        val instanceType1: ComponentHelper = ComponentHelper(1)
        @JvmField
        val instanceType2: ComponentHelper = ComponentHelper(2)
        @JvmField
        val instanceType3: ComponentHelper = ComponentHelper(3)
        @JvmField
        val instanceType6: ComponentHelper = ComponentHelper(6)
        @JvmField
        val nullRequestData: ComponentHelper = ComponentHelper(7)
        @JvmField
        val instanceType8: ComponentHelper = ComponentHelper(8)
        @JvmField
        val instanceType9: ComponentHelper = ComponentHelper(9)
        @JvmField
        val instanceType10: ComponentHelper = ComponentHelper(10)
        @JvmField
        val instanceType11: ComponentHelper = ComponentHelper(11)
        @JvmField
        val instanceType12: ComponentHelper = ComponentHelper(12)

        /**
         * Accepts only text that starts with data:image and whose part before the first comma ends
         * in ;base64, then Base64-decodes everything after that comma. For
         * data:image/png;base64,XYZ the header is data:image/png;base64 and XYZ is decoded, and
         * each failed check goes to throwIllegalArgumentMessage.
         */
        @JvmStatic
        fun decodeDataUrl(value: String): ByteArrayInputStream? {
            if (!value.startsWith("data:image")) {
                ExceptionThrowers.throwIllegalArgumentMessage("Not a valid image data URL.")
                return null
            }

            val comma = value.indexOf(',')
            if (comma == -1) {
                ExceptionThrowers.throwIllegalArgumentMessage("Missing comma in data URL.")
                return null
            }

            val header = value.substring(0, comma)
            if (!header.endsWith(";base64")) {
                ExceptionThrowers.throwIllegalArgumentMessage("Not a base64 image data URL.")
                return null
            }

            val base64Start = comma + 1
            val base64 = value.substring(base64Start)
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            return ByteArrayInputStream(bytes)
        }

        @JvmStatic
        fun createUtf8Entry(name: String, content: String): NamedBytes {
            return NamedBytes(name, content.toByteArray(Charsets.UTF_8))
        }

        /**
         * If a non-directory entry named firebaseSessions sits where the parent should be, it is
         * deleted first. Any missing directories are then created, and a creation failure is
         * rethrown as an IOException carrying the cause. A file with no parent is left alone.
         */
        @JvmStatic
        fun createParentDirectories(file: File) {
            val parent = file.parentFile
            if (parent != null) {
                if (parent.exists() && !parent.isDirectory && parent.name == "firebaseSessions") {

                    if (!parent.delete()) {
                        IoErrors.throwIoException("Failed to delete conflicting file: $parent")
                        return
                    }
                }
                if (!parent.isDirectory) {
                    try {
                        Files.createDirectories(parent.toPath())
                    } catch (cause: Exception) {
                        throw IOException("Failed to create directory: $parent", cause)
                    }
                }
            }
        }
    }

}
