/*
 * Groups static helpers: a Compose renderer that reuses or lazily creates one shared loader,
 * reflective instantiation checks and Glide module loading, byte-stream reading into growing
 * buffers that joinChunks stitches together, identity JSON parsing gated by isValidIdentity, FCM
 * preference access used by updateProxyRetention, and mapping of Firebase credentials to zzajg.
 * The shared loader lives in ComponentHelper.sessionStore and is created under
 * ComponentHelper.loaderLock. parseIdentities logs failures and returns what it gathered rather
 * than throwing.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.firebase_auth_api.zzajg
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zzc
import com.google.firebase.messaging.GmsRpc
import com.helpshift.log.HSLogger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.zip.GZIPOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

abstract class PlatformUtils {
  
  @Throws(IllegalAccessException::class, InvocationTargetException::class)
  abstract fun createInstance(c: Class<*>): Any?
  
  companion object {
    @JvmField
    var instance: SharedInstance? = null
    
    @JvmField
    var initialized = false
    
    @JvmField
    val lock = ValidatorFactory2(2)
    
    // Takes the loader from the composition local, else from the shared sessionStore, and creates
    // it only when neither exists; the second check under loaderLock makes two compositions that
    // both saw null share one loader.
    @Composable
    @JvmStatic
    fun ComposeWithStore(value: Any?, modifier: Modifier) {
      val transform = PainterTransforms.DEFAULT_TRANSFORM
      var loader = LoaderLocals.localLoader.current
      if (loader == null) {
        val context = LocalContext.current
        loader = ComponentHelper.sessionStore
        if (loader == null) {
          synchronized(ComponentHelper.loaderLock) {
            loader = ComponentHelper.sessionStore
            if (loader == null) {
              context.applicationContext
              loader = RxChain.createLoader(context)
              ComponentHelper.sessionStore = loader
            }
          }
        }
      }
      ServiceBinder2.Render(value, loader, modifier, transform)
    }
    
    // Wires source to a new ErrorReporter: two callbacks share one Emitter and differ only by tag
    // 0 or 1, and the subscription is handed to the reporter's cancellation action.
    @JvmStatic
    fun createDeferredResult(source: DeferredSource): ErrorReporter {
      val result: ErrorReporter = ErrorReporter()
      val pair = result to Emitter(result)
      
      val reporter = pair.first
      val emitter = pair.second
      
      val onValue = EmitterCallback(emitter, 0)
      val onError = EmitterCallback(emitter, 1)
      
      val subscription = SessionUtils.subscribeWith(source, onValue, onError)
      
      reporter.setCancellationAction(io.bidmachine.nativead.d(subscription, 10))
      
      return reporter
    }
    
    @JvmStatic
    fun checkInstantiable(c: Class<*>) {
      val modifiers = c.modifiers
      // Interfaces are tested first because reflection also marks them abstract, and concrete
      // classes pass without any call.
      if (java.lang.reflect.Modifier.isInterface(modifiers)) {
        InstantiationErrors.raise("Interface can't be instantiated! Interface name: " + c.name)
        return
      }
      if (java.lang.reflect.Modifier.isAbstract(modifiers)) {
        InstantiationErrors.raise("Abstract class can't be instantiated! Class name: " + c.name)
        return
      }
    }
    
    // Lifecycle states are ordered, so STARTED or RESUMED returns at once; otherwise the observer
    // is kept outside the lambda so finally can remove it after resume, cancellation or an
    // exception.
    @JvmStatic
    suspend fun awaitStarted(lifecycle: Lifecycle) {
      if (lifecycle.currentState >= Lifecycle.State.STARTED) return
      
      var observer: LifecycleObserver? = null
      try {
        suspendCancellableCoroutine<Unit> { continuation ->
          
          val startedObserver = StartedObserver(continuation)
          observer = startedObserver
          
          lifecycle.addObserver(startedObserver)
        }
      } finally {
        observer?.let {
          lifecycle.removeObserver(it)
        }
      }
    }
    
    // Removes chunks from deque and concatenates exactly totalLength bytes; the deque must hold
    // that many or remove throws. An empty deque yields an empty array, and a first chunk of
    // exactly totalLength is returned without copying.
    @JvmStatic
    fun joinChunks(deque: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
      if (deque.isEmpty()) return ByteArray(0)
      
      val first = deque.remove()
      if (first.size == totalLength) return first
      
      var remaining = totalLength - first.size
      // copyOf pads the first chunk with zeros to totalLength; chunks of 128 and 512 bytes with
      // totalLength 300 leave remaining 172, so 172 bytes of the second chunk land at offset 128.
      val result = first.copyOf(totalLength)
      while (remaining > 0) {
        val chunk = deque.remove()
        val count = min(remaining, chunk.size)
        System.arraycopy(chunk, 0, result, totalLength - remaining, count)
        remaining -= count
      }
      return result
    }
    
    // FILL takes the larger ratio so the image covers the target, FIT the smaller so it fits
    // inside; for 200×100 into 100×100 the ratios are 0.5 and 1.0, giving FILL 1.0 and FIT 0.5.
    // Other ImageScale values go to throwUnsupported.
    @JvmStatic
    fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Int): Double {
      
      val widthPercent = dstWidth.toDouble() / srcWidth.toDouble()
      val heightPercent = dstHeight.toDouble() / srcHeight.toDouble()
      
      return when (ImageScale.values()[JsonHelper.ordinalOf(scale)]) {
        ImageScale.FILL -> max(widthPercent, heightPercent)
        ImageScale.FIT -> min(widthPercent, heightPercent)
        else -> {
          ErrorThrower.throwUnsupported()
        }
      }
    }
    
    @JvmStatic
    fun objectsEqual(first: Any?, second: Any?): Boolean {
      return first === second || first != null && first.equals(second)
    }
    
    // Under 25 entries the keys are sorted with the default ordering into parallel arrays, keys[i]
    // paired with values[i], for ArraySortedMap; 25 or more go to buildBalancedTree.
    @JvmStatic
    fun sortedImmutableMap(map: HashMap<Any, Any?>): SortedMapBase {
      val size = map.size
      val comparator = Orderings.defaultOrder
      
      if (size < 25) {
        val list = ArrayList(map.keys)
        Collections.sort(list, comparator)
        
        val size1 = list.size
        val keys = arrayOfNulls<Any>(size1)
        val values = arrayOfNulls<Any>(size1)
        
        var i = 0
        
        for (key in list) {
          keys[i] = key
          values[i] = map[key]
          i++
        }
        return ArraySortedMap(comparator, keys, values)
      }
      
      val entries = ArrayList(map.keys)
      val sort = MultiRoleHelper.buildBalancedTree(entries, map, comparator)
      
      return sort
    }
    
    // An empty string counts as an empty array. Parsing stops at the first invalid element but
    // keeps earlier ones, and on any exception the error is logged and the entries gathered so far
    // are returned.
    @JvmStatic
    fun parseIdentities(json: String): ArrayList<IdentityEntry> {
      val list = ArrayList<IdentityEntry>()
      
      try {
        val array = if(!StringUtils.isEmpty(json)) JSONArray(json) else JSONArray()
        
        var i = 0
        
        while (i < array.length()) {
          val jsonObject = array.optJSONObject(i)
          
          if (!isValidIdentity(jsonObject)) {
            HSLogger.d("InternalIdentityUtils", "identity object is invalid")
            break
          }
          
          val identifier = jsonObject.remove("identifier") as String
          val value = jsonObject.remove("value") as String
          
          val metadata = jsonObject.remove("metadata") as JSONObject?
          
          val map = BooleanHashHelper.toStringMap(metadata?.toString() ?: "")
          
          val element = IdentityEntry(identifier, map, value)
          list.add(element)
          
          i++
        }
      } catch (e: Exception) {
        HSLogger.e("InternalIdentityUtils", "Error in getting identity from Json Array String", e)
      }
      
      return list
    }
    
    // Opens the Firebase messaging preferences in private mode (0), preferring the application
    // context and falling back to context when that is null.
    @JvmStatic
    fun getFcmPreferences(context: Context): SharedPreferences {
      val applicationContext = context.applicationContext
      return (applicationContext ?: context).getSharedPreferences(
        "com.google.firebase.messaging", 0
      )
    }
    
    // An empty collection gives false; each element checked before a match is cast to
    // IdentityEntry, so another type throws ClassCastException, and identifiers must match
    // exactly.
    @JvmStatic
    fun containsIdentifier(identifier: String, identities: ArrayList<*>): Boolean {
      if (StringUtils.isEmptyCollection(identities)) {
        return false
      }
      
      for (o in identities) {
        val element = o as IdentityEntry
        if (identifier == element.identifier) {
          return true
        }
      }
      
      return false
    }
    
    @JvmStatic
    fun report(message: String) {
      System.err.println("SLF4J: $message")
    }
    
    @JvmStatic
    fun reportFailure(message: String, e: Throwable) {
      System.err.println(message)
      System.err.println("Reported exception:")
      e.printStackTrace()
    }
    
    // A missing class becomes IllegalArgumentException and any failure of the no-argument
    // constructor goes through throwGlideModuleError; an instance that is not a GlideModule is
    // rejected only after it has been constructed.
    @JvmStatic
    fun loadModuleByName(cn: String): GlideModule {
      val clazz: Class<*> = try {
        Class.forName(cn)
      } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
      }
      
      val module = try {
        clazz.getDeclaredConstructor().newInstance()
      } catch (e: InstantiationException) {
        throwGlideModuleError(clazz, e)
      } catch (e: IllegalAccessException) {
        throwGlideModuleError(clazz, e)
      } catch (e: NoSuchMethodException) {
        throwGlideModuleError(clazz, e)
      } catch (e: InvocationTargetException) {
        throwGlideModuleError(clazz, e)
      }
      
      if (module is GlideModule) {
        return module
      }
      throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }
    
    // Returns Nothing so each catch branch above can serve as an expression for module; it always
    // throws, keeping e as the cause.
    @JvmStatic
    fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
      throw RuntimeException(
        CommonUtils.appendClass(clazz, "Unable to instantiate GlideModule implementation for "), e
      )
    }
    
    // Reads input to its end into ever larger buffers joined by joinChunks, with the total capped
    // at 2147483639 bytes, Int.MAX_VALUE minus 8.
    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(input: ByteInput): ByteArray {
      val deque = ArrayDeque<ByteArray>(20)
      var bufSize = min(8192, max(128, Integer.highestOneBit(0) * 2))
      var totalRead = 0
      
      while (totalRead < 2147483639) {
        val chunkSize = min(bufSize, 2147483639 - totalRead)
        val buf = ByteArray(chunkSize)
        // Buffers are queued before filling and joinChunks copies only totalRead bytes, so a
        // partly filled last buffer is fine: a 100-byte stream fills 100 bytes of the first
        // 128-byte buffer, the next read returns -1, and joinChunks trims to 100.
        deque.add(buf)
        
        var bufWritten = 0
        while (bufWritten < chunkSize) {
          val result: Int = input.read(buf, bufWritten, chunkSize - bufWritten)
          if (result == -1) {
            return joinChunks(deque, totalRead)
          }
          bufWritten += result
          totalRead += result
        }
        
        // Small buffers grow four times, larger ones double
        val newLength = bufSize.toLong() * (if (bufSize < 4096) 4 else 2)
        // Computing in Long lets a doubling near the Int limit clamp to Int.MAX_VALUE instead of
        // wrapping, and chunkSize still caps each buffer at what remains. Since highestOneBit(0)
        // is 0 the first size is 128, then 512, 2048, 8192, 16384 and on.
        bufSize = when {
          newLength > Int.MAX_VALUE -> {
            Int.MAX_VALUE
          }
          newLength < Int.MIN_VALUE -> {
            Int.MIN_VALUE
          }
          else -> {
            newLength.toInt()
          }
        }
      }
      
      // At the cap one more byte is probed; if any remains, the input cannot fit and
      // OutOfMemoryError is thrown.
      if (input.read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
      }
      
      return joinChunks(deque, 2147483639)
    }
    
    @JvmStatic
    @Throws(IOException::class)
    fun gzipCompress(text: String): ByteArray {
      val bytes = text.toByteArray(Charsets.UTF_8)
      val byteArrayOutputStream = ByteArrayOutputStream()
      val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
      
      gzipOutputStream.write(bytes)
      // Closing finishes the compressed data and writes the gzip trailer, so it must come before
      // toByteArray or the result would be truncated.
      gzipOutputStream.close()
      
      return byteArrayOutputStream.toByteArray()
    }
    
    // Requires that isEmptyJson does not reject the object, identifier and value are strings, at
    // most one other key exists and it is metadata, and metadata, if present, is an object with
    // only string values. An object with identifier, value and x fails because its third key is
    // not metadata.
    @JvmStatic
    fun isValidIdentity(jsonObject: JSONObject): Boolean {
      if (BooleanHashHelper.isEmptyJson(jsonObject)) {
        return false
      }
      
      if (!jsonObject.has("identifier") || !jsonObject.has("value")) {
        return false
      }
      
      val length = jsonObject.length()
      if (length >= 4) {
        return false
      } else if (length == 3 && !jsonObject.has("metadata")) {
        return false
      }
      
      val opt1 = jsonObject.opt("identifier")
      val opt2 = jsonObject.opt("value")
      
      if (opt1 !is String || opt2 !is String) {
        return false
      }
      
      if (jsonObject.has("metadata")) {
        
        val metaDataObject = jsonObject.opt("metadata")
        
        if (metaDataObject is JSONObject) {
          val keys = metaDataObject.keys()
          
          while (keys.hasNext()) {
            
            val entry = metaDataObject.opt(keys.next())
            
            if (entry !is String) {
              return false
            }
          }
        } else {
          return false
        }
      }
      
      return true
    }
    
    // Runs only on Android Q and later and skips the rpc call when the stored proxy_retention flag
    // already equals enabled; only success is listened for, running ProxyRetentionInit on
    // ListenerExecutor(0).
    @JvmStatic
    fun updateProxyRetention(context: Context, rpc: GmsRpc, enabled: Boolean) {
      if (!PlatformVersion.isAtLeastQ()) return
      
      val sf = getFcmPreferences(context)
      
      // contains is checked first because getBoolean's default of false would make a missing flag
      // look like a stored false and skip the call when enabled is false.
      if (sf.contains("proxy_retention") && sf.getBoolean(
          "proxy_retention", false
        ) == enabled
      ) return
      
      val task = rpc.c.setRetainProxiedNotifications(enabled)
      
      task.addOnSuccessListener(ListenerExecutor(0), ProxyRetentionInit(context, enabled))
    }
    
    // Picks the branch by runtime type; each new zzajg gets a provider id string such as
    // google.com in the third slot and s in the seventh. Other types go to
    // throwIllegalArgumentMessage, and null is returned only if that call returns.
    @JvmStatic
    fun convertCredential(credential: AuthCredential, s: String?): zzajg? {
      Preconditions.checkNotNull(credential)
      if (credential is GoogleAuthCredential) {
        
        val googleCredential = credential
        Preconditions.checkNotNull(googleCredential)
        
        return zzajg(
          googleCredential.b, googleCredential.c, "google.com", null, null, null, s, null, null
        )
      }
      if (credential is FacebookAuthCredential) {
        
        val facebookCredential = credential
        Preconditions.checkNotNull(facebookCredential)
        
        return zzajg(
          null, facebookCredential.b, "facebook.com", null, null, null, s, null, null
        )
      }
      if (credential is TwitterAuthCredential) {
        
        val twitterCredential = credential
        Preconditions.checkNotNull(twitterCredential)
        
        return zzajg(
          null, twitterCredential.b, "twitter.com", null, twitterCredential.c, null, s, null, null
        )
      }
      if (credential is GithubAuthCredential) {
        
        val githubCredential = credential
        Preconditions.checkNotNull(githubCredential)
        
        return zzajg(
          null, githubCredential.b, "github.com", null, null, null, s, null, null
        )
      }
      if (credential is PlayGamesAuthCredential) {
        
        val playGamesCredential = credential
        Preconditions.checkNotNull(playGamesCredential)
        
        return zzajg(
          null, null, "playgames.google.com", null, null, playGamesCredential.b, s, null, null
        )
      }
      if (credential is zzc) {
        
        val genericCredential = credential
        Preconditions.checkNotNull(genericCredential)
        
        // A non-null e is returned as is; otherwise the provider slot takes b instead of a fixed
        // string.
        val existing = genericCredential.e
        if (existing != null) {
          return existing
        }
        
        return zzajg(
          genericCredential.c, genericCredential.d, genericCredential.b, null, genericCredential.g, null, s,
          genericCredential.f, genericCredential.h
        )
      }
      ExceptionThrowers.throwIllegalArgumentMessage("Unsupported credential type.")
      return null
    }
  }
}
