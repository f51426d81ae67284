/*
 * Bundles several unrelated jobs in one class: each constructor records a kind and stores its
 * inputs in the untyped slots first, second, third and fourth. Each method casts those slots to
 * the types its job needs, so a method works only on an instance built by the matching
 * constructor; any other instance fails the cast. Kinds 7 and 8 turn subtitle payloads into bitmap
 * cues in c, reusing two buffers, a cue builder and an Inflater kept in the slots across calls.
 * Kind 9 relays MRAID view callbacks to an HTML form, its listener and its event handler, kind 12
 * resumes a continuation through a success or failure function, and kind 3 serializes an event and
 * its tasks into permission-request bytes. The int constructor's default branch supplies
 * selectEntry and filterExcluded, kind 10 supplies findContentEdge and drawBitmapInContext, and
 * kinds 1 and 2 back flushPending and destroy.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.util.Pair
import android.webkit.WebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.g0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.t
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.p
import io.bidmachine.g1
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.iab.mraid.MraidOrientationProperties
import io.bidmachine.media3.common.util.u
import io.bidmachine.media3.exoplayer.source.i1
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import io.bidmachine.rendering.internal.meanbackground.r
import io.bidmachine.rendering.model.t0
import io.bidmachine.rendering.model.y
import io.bidmachine.rendering.model.z
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Random
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.math.sqrt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import unnamed.AdEventHandler
import unnamed.AdFormListener
import unnamed.ArrayReadOnlyList
import unnamed.EnumOrdinals
import unnamed.IterableHelpers
import unnamed.ReadOnlyList
import unnamed.Unreachable
import unnamed.ValueHolder

class NativeAdController : p, io.bidmachine.media3.extractor.text.l, io.bidmachine.iab.mraid.h,
  io.bidmachine.util.network.b {

  // Selects the role of this instance; each constructor sets its own value.
  @JvmField
  val kind: Int

  /**
   * The only slot that can't be reassigned, and every constructor sets it: the cue builder for
   * kinds 7 and 8, the AdEventHandler for kind 9, the failure function for kind 12, and the pick
   * cache for the int constructor's default branch.
   */
  @JvmField
  val third: Any?

  @JvmField
  var fourth: Any? = null

  /**
   * Mutable slot whose meaning depends on kind: the input buffer for kinds 7 and 8, the
   * continuation for kind 12, the first expiry map for the default branch, and the pending list
   * that flushPending clears to null.
   */
  @JvmField
  var first: Any? = null

  /**
   * Holds the decompression target buffer for kinds 7 and 8, the sampler read by findContentEdge
   * for kind 10, and the success function for kind 12.
   */
  @JvmField
  var second: Any? = null

  /**
   * Kind 8 reads VobSub IDX text from initializationData[0] and fills the palette and frame size
   * before any payload is decoded; c rejects every payload until a valid size line has set
   * cueBuilder.b to true.
   */
  constructor(initializationData: List<*>) {
    kind = 8
    first = io.bidmachine.media3.common.util.o()
    second = io.bidmachine.media3.common.util.o()
    third = io.bidmachine.media3.extractor.text.vobsub.a()
    val cueBuilder = third as io.bidmachine.media3.extractor.text.vobsub.a
    // The trim predicate strips every character at or below a space from both ends, so control
    // characters go too, not only whitespace.
    val idx = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
    // Splitting on an optional carriage return handles both Unix and Windows line endings; lines
    // with other prefixes are ignored.
    for (line in idx.split(Regex("\\r?\\n"))) {
      if (line.startsWith("palette: ")) {
        // The 9 skips the "palette: " prefix. For "palette: 000000, ffffff" this yields the values
        // 0x000000 and 0xffffff, one palette slot per comma-separated value.
        val values = line.substring(9).split(",")
        cueBuilder.d = IntArray(values.size)
        for (index in values.indices) {
          val palette = cueBuilder.d
          val value = values[index].trim { it <= ' ' }
          var color = 0
          try {
            // A value that isn't valid hex throws NumberFormatException, a RuntimeException, so
            // that slot stays 0 and parsing goes on.
            color = value.toInt(16)
          } catch (e: RuntimeException) {
          }
          palette[index] = color
        }
      } else if (line.startsWith("size: ")) {
        // The 6 skips the "size: " prefix; "size: 720x480" splits into "720" and "480".
        val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
        // Only exactly two parts count. If the width parses but the height doesn't, e is already
        // set while b stays false, and the error is logged.
        if (dimensions.size == 2) {
          try {
            cueBuilder.e = dimensions[0].toInt()
            cueBuilder.f = dimensions[1].toInt()
            cueBuilder.b = true
          } catch (e: RuntimeException) {
            io.bidmachine.media3.common.util.a.B("VobsubParser", "Parsing IDX failed", e)
          }
        }
      }
    }
  }

  /**
   * Kind 9 links an HTML ad form to MRAID callbacks: third gets the navigation, close, expand and
   * custom-close events, second gets onLoaded and onError, and the optional measurer in fourth
   * gets the WebView on load.
   */
  constructor(
    form: io.bidmachine.rendering.internal.adform.html.b?,
    listener: AdFormListener,
    eventHandler: AdEventHandler?,
    measurer: io.bidmachine.rendering.measurer.d?
  ) {
    kind = 9
    first = form
    second = listener
    third = eventHandler
    fourth = measurer
  }

  /**
   * Kind 3 holds what toPermissionRequestBytes needs; the slot order differs from the parameter
   * order, with the task list in first and the event in second.
   */
  constructor(event: z, eventSource: String, eventValue: String?, tasks: List<*>?) {
    kind = 3
    second = event
    third = eventSource
    fourth = eventValue
    first = tasks
  }

  /**
   * Kind 2 is what destroy tears down; the three holders keep their values mutable so destroy can
   * null them out.
   */
  constructor(id: Int?, controllerHolder: ValueHolder?, viewHolder: ValueHolder?, scopeHolder: ValueHolder?) {
    kind = 2
    first = id
    second = controllerHolder
    third = viewHolder
    fourth = scopeHolder
  }

  /**
   * Kind 0 starts fourth as an empty LinkedHashSet, which keeps insertion order and ignores
   * duplicates.
   */
  constructor(
    firstList: List<*>?,
    secondList: List<*>?,
    transport: com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.n?
  ) {
    kind = 0
    first = firstList
    second = secondList
    third = transport
    fourth = LinkedHashSet<Any?>()
  }

  /**
   * Kind 10 adds one more element to the given coroutine context; drawBitmapInContext later
   * switches to that combined context.
   */
  constructor(
    context: CoroutineContext,
    background: io.bidmachine.rendering.internal.meanbackground.a,
    sampler: io.bidmachine.media3.exoplayer.drm.c?,
    renderer: r
  ) {
    kind = 10
    first = background
    second = sampler
    third = renderer
    fourth = context.plus(io.bidmachine.rendering.internal.i.i.a())
  }

  /**
   * Kind 1 creates its tracker up front and keeps the first list pending until flushPending hands
   * it over.
   */
  constructor(firstList: List<*>?, secondList: List<*>?, thirdList: List<*>?) {
    kind = 1
    val tracker = p1.a()
    first = firstList
    second = secondList
    third = thirdList
    fourth = tracker
  }

  /**
   * Only the value 7 builds state that c can use. Any other value gets two expiry maps in first
   * and second, a pick cache in third and a Random in fourth, which selectEntry and filterExcluded
   * use.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      7 -> {
        first = io.bidmachine.media3.common.util.o()
        second = io.bidmachine.media3.common.util.o()
        third = io.bidmachine.media3.extractor.text.pgs.a()
      }
      else -> {
        val random = Random()
        third = HashMap<Any?, Any?>()
        fourth = random
        first = HashMap<Any?, Long>()
        second = HashMap<Any?, Long>()
      }
    }
  }

  constructor(
    sampler: io.bidmachine.media3.exoplayer.drm.c?,
    error: io.bidmachine.ads.networks.gam_dynamic.e?,
    scope: CoroutineScope,
    provider: io.bidmachine.rendering.internal.i
  ) {
    kind = 11
    fourth = error
    first = sampler
    second = scope
    third = provider
  }

  /**
   * Kind 12 leaves fourth null unless it is set later; s and onSuccess both pass fourth as the
   * first argument to their function.
   */
  constructor(
    continuation: CancellableContinuation<*>?,
    successHandler: Function2<*, *, *>,
    failureHandler: Function2<*, *, *>
  ) {
    kind = 12
    first = continuation
    second = successHandler
    third = failureHandler
  }

  /**
   * A null items becomes the shared empty list; otherwise a copy is kept, so later changes to the
   * caller's list don't reach this instance.
   */
  constructor(
    items: ArrayReadOnlyList?,
    firstContainer: io.bidmachine.media3.container.i?,
    secondContainer: io.bidmachine.media3.container.i?,
    thirdContainer: io.bidmachine.media3.container.i?
  ) {
    kind = 4
    val list: ReadOnlyList
    if (items != null) {
      list = ReadOnlyList.copyOf(items)
    } else {
      list = ArrayReadOnlyList.EMPTY
    }
    first = list
    second = firstContainer
    third = secondContainer
    fourth = thirdContainer
  }

  /**
   * Both flag arrays have one slot per track group, as counted by trackGroups.a, and start all
   * false.
   */
  constructor(trackGroups: i1, audioVideoFlags: BooleanArray?) {
    kind = 6
    first = trackGroups
    second = audioVideoFlags
    val length = trackGroups.a
    third = BooleanArray(length)
    fourth = BooleanArray(length)
  }

  override fun n(): Int {
    return 2
  }

  /**
   * Requires the kind 2 slots: second, third and fourth must be ValueHolder instances, and a null
   * id skips only the map removal. The controller, then the view, then the scope are destroyed,
   * and each holder is nulled after its value is handled, so a second call finds nothing left to
   * destroy.
   */
  override fun destroy() {
    val scopeHolder = fourth as ValueHolder
    val viewHolder = third as ValueHolder
    val controllerHolder = second as ValueHolder
    val id = first as Int?
    if (id != null) {
      val intValue = id.toInt()
      s.a.remove(intValue)
    }

    val controller = controllerHolder.value as t?
    if (controller != null) {
      controller.destroy()
    }
    controllerHolder.value = null
    val view = viewHolder.value as g0?
    if (view != null) {
      view.destroy()
    }
    viewHolder.value = null
    val scope = scopeHolder.value as CoroutineScope?
    if (scope != null) {
      scope.cancel()
    }
    scopeHolder.value = null
  }

  override fun p(view: MraidAdView?, message: String) {
  }

  override fun g(view: MraidAdView?, url: String) {
    (this.third as AdEventHandler).handleEvent(z.OnNavigate, url)
  }

  override fun e(view: MraidAdView?) {
    (this.third as AdEventHandler).handleEvent(z.OnClose)
  }

  override fun o(view: MraidAdView?) {
  }

  override fun d(view: MraidAdView?) {
  }

  override fun l(view: MraidAdView?, useCustomClose: Boolean) {
    (this.third as AdEventHandler).handleEvent(z.OnUseCustomClose, useCustomClose)
  }

  /**
   * Builds the same error wrapper, from error.b and 2, that i and m use, but reports it to the
   * form itself through y instead of to the listener.
   */
  override fun q(view: MraidAdView?, error: io.bidmachine.iab.b) {
    (this.first as io.bidmachine.rendering.internal.adform.html.b).y(
      io.bidmachine.ads.networks.gam_dynamic.e(error.b, 2)
    )
  }

  override fun b(view: MraidAdView?): Boolean {
    return true
  }

  override fun i(view: MraidAdView?, error: io.bidmachine.iab.b) {
    (this.second as AdFormListener).onError(
      this.first as io.bidmachine.rendering.internal.adform.html.b,
      io.bidmachine.ads.networks.gam_dynamic.e(error.b, 2)
    )
  }

  /**
   * Delegates to g, so this callback also reports OnNavigate with the URL unchanged; h does the
   * same.
   */
  override fun u(view: MraidAdView?, url: String) {
    this.g(view, url)
  }

  /**
   * The measurer, if any, gets the WebView before the listener hears onLoaded.
   */
  override fun t(
    view: MraidAdView?, data: String, webView: WebView, flag: Boolean
  ) {
    val measurer = this.fourth as io.bidmachine.rendering.measurer.d?
    if (measurer != null) {
      measurer.r(webView)
    }
    (this.second as AdFormListener).onLoaded(this.first as io.bidmachine.rendering.internal.adform.html.b)
  }

  override fun h(view: MraidAdView?, url: String) {
    this.g(view, url)
  }

  /**
   * Sends the error to the form's measurer first, when one exists, and then to form.g with the
   * form itself.
   */
  override fun m(view: MraidAdView?, error: io.bidmachine.iab.b) {
    val form = this.first as io.bidmachine.rendering.internal.adform.html.b
    val adError = io.bidmachine.ads.networks.gam_dynamic.e(error.b, 2)
    val measurer = form.s
    if (measurer != null) {
      measurer.a(adError)
    }

    form.g.b(form, adError)
  }

  override fun k(view: MraidAdView?, state: t0?) {
  }

  /**
   * The isActive check makes this a no-op once the continuation has been resumed or cancelled;
   * resuming a second time would throw IllegalStateException. The caller receives whatever the
   * failure function returns.
   */
  override fun s(failure: io.bidmachine.util.network.a?) {
    val continuation = this.first as CancellableContinuation<Any?>
    if (!continuation.isActive) {
      return
    }
    continuation.resume(
      (this.third as (Any?, Any?) -> Any?).invoke(this.fourth as io.bidmachine.util.network.e?, failure)
    )
  }

  override fun onExpanded(view: MraidAdView?) {
    (this.third as AdEventHandler).handleEvent(z.OnExpand)
  }

  /**
   * The success path has the same guard as s but uses the function in second, so whichever of the
   * two runs first settles the continuation.
   */
  override fun onSuccess(result: Any?) {
    val continuation = this.first as CancellableContinuation<Any?>
    if (!continuation.isActive) {
      return
    }
    continuation.resume(
      (this.second as (Any?, Any?) -> Any?).invoke(this.fourth as io.bidmachine.util.network.e?, result)
    )
  }

  override fun onExpandIntention(
    view: MraidAdView?,
    webView: WebView,
    properties: MraidOrientationProperties?,
    flag: Boolean
  ): Boolean {
    return true
  }

  // Kind 7 decodes PGS subtitle segments, every other kind decodes VobSub subtitles.
  override fun c(
    data: ByteArray?,
    offset: Int,
    length: Int,
    options: io.bidmachine.media3.extractor.text.k?,
    output: io.bidmachine.media3.common.util.d
  ) {
    when (this.kind) {
      7 -> {
        val cueBuilder = this.third as io.bidmachine.media3.extractor.text.pgs.a
        val inflatedBuffer = this.second as io.bidmachine.media3.common.util.o
        val buffer = this.first as io.bidmachine.media3.common.util.o
        buffer.D(data, offset + length)
        buffer.F(offset)
        // Created on the first call and kept in fourth, so later payloads reuse the same Inflater.
        if ((this.fourth as Inflater?) == null) {
          this.fourth = Inflater()
        }
        val inflater = this.fourth as Inflater
        // 0x78 marks zlib-compressed data.
        if (buffer.a() > 0 && (buffer.a[buffer.b].toInt() and 0xff) == 120 && u.H(buffer, inflatedBuffer, inflater)) {
          buffer.D(inflatedBuffer.a, inflatedBuffer.c)
        }

        // Clears all cue-builder state on every call, so a display set cut off at the end of one
        // payload can't leak into the next.
        cueBuilder.d = 0
        val colors = cueBuilder.b
        val bitmapData = cueBuilder.a
        cueBuilder.e = 0
        cueBuilder.f = 0
        cueBuilder.g = 0
        cueBuilder.h = 0
        cueBuilder.i = 0
        bitmapData.C(0)
        cueBuilder.c = false
        val cues = ArrayList<io.bidmachine.media3.common.text.b>()

        // Each pass handles one section: its type, its length, and the end position derived from
        // them. A section whose end would pass dataLimit yields no cue and ends decoding at the
        // limit.
        while (buffer.a() >= 3) {
          val dataLimit = buffer.c
          val sectionType = buffer.t()
          val sectionLength = buffer.z()
          val nextSectionPosition = buffer.b + sectionLength
          val cue: io.bidmachine.media3.common.text.b?
          if (nextSectionPosition > dataLimit) {
            buffer.F(dataLimit)
            cue = null
          } else {
            // Type 128 closes a display set and may emit a cue; the other types only fill in
            // builder state.
            if (sectionType != 128) {
              when (sectionType) {
                // A valid palette section has 2 leading bytes and then 5-byte entries, so its
                // length leaves remainder 2. For length 12, 12 / 5 gives 2 entries and the 2 extra
                // bytes are skipped.
                20 -> if (sectionLength % 5 == 2) {
                  buffer.G(2)
                  // Colors that this section doesn't define become 0, which has alpha 0.
                  Arrays.fill(colors, 0)
                  val entryCount = sectionLength / 5
                  for (entry in 0 until entryCount) {
                    val colorId = buffer.t()
                    val luminance = buffer.t()
                    val colorDifferenceRed = buffer.t()
                    val colorDifferenceBlue = buffer.t()
                    val alpha = buffer.t()
                    val lumaValue = luminance.toDouble()
                    val redOffset = (colorDifferenceRed - 128).toDouble()
                    val blueOffset = (colorDifferenceBlue - 128).toDouble()
                    // Converts luminance and two colour differences centred on 128 into channels
                    // at bit 24 (alpha), 16, 8 and 0, each passed through u.h with bounds 0 and
                    // 255. For luminance 128, differences 128 and alpha 255, both offsets are 0,
                    // every channel is 128, and the colour is 0xFF808080.
                    val alphaRedGreen = (alpha shl 24) or
                      (u.h((1.402 * redOffset + lumaValue).toInt(), 0, 255) shl 16) or
                      (u.h((lumaValue - 0.34414 * blueOffset - redOffset * 0.71414).toInt(), 0, 255) shl 8)
                    colors[colorId] = u.h((blueOffset * 1.772 + lumaValue).toInt(), 0, 255) or alphaRedGreen
                  }

                  // Marks that a palette arrived; a cue is only built when this is true.
                  cueBuilder.c = true
                }
                // Object data may be split over several sections. Only the first fragment, marked
                // by the top bit, carries the total length and the bitmap width and height in h
                // and i. The buffer is sized to the total minus 4, and the remaining count drops
                // to the section length minus 11.
                21 -> run section@{
                  if (sectionLength < 4) {
                    return@section
                  }
                  buffer.G(3)
                  val isFirstFragment = (0x80 and buffer.t()) != 0
                  var remaining = sectionLength - 4
                  if (isFirstFragment) {
                    if (remaining < 7) {
                      return@section
                    }
                    val totalLength = buffer.w()
                    if (totalLength < 4) {
                      return@section
                    }
                    cueBuilder.h = buffer.z()
                    cueBuilder.i = buffer.z()
                    bitmapData.C(totalLength - 4)
                    remaining = sectionLength - 11
                  }
                  val position = bitmapData.b
                  val bitmapLimit = bitmapData.c
                  if (position < bitmapLimit && remaining > 0) {
                    // Copies only what still fits. For a first fragment of length 100 and total
                    // length 200, 89 bytes go into a 196-byte buffer, and later fragments supply
                    // the other 107.
                    val count = Math.min(remaining, bitmapLimit - position)
                    buffer.e(bitmapData.a, position, count)
                    bitmapData.F(position + count)
                  }
                }
                // Sections shorter than 19 are ignored. Otherwise d and e take the plane width and
                // height, 11 bytes are skipped, and f and g take the object's x and y.
                22 -> if (sectionLength >= 19) {
                  cueBuilder.d = buffer.z()
                  cueBuilder.e = buffer.z()
                  buffer.G(11)
                  cueBuilder.f = buffer.z()
                  cueBuilder.g = buffer.z()
                }
                else -> {
                }
              }

              cue = null
            } else {
              // A cue is built only when plane and bitmap sizes are nonzero, the bitmap data has
              // been completely received, so its position equals its limit, and a palette was
              // seen.
              if (cueBuilder.d != 0 && cueBuilder.e != 0 && cueBuilder.h != 0 && cueBuilder.i != 0 &&
                bitmapData.c != 0 && bitmapData.b == bitmapData.c && cueBuilder.c
              ) {
                bitmapData.F(0)
                val pixelCount = cueBuilder.h * cueBuilder.i
                val pixels = IntArray(pixelCount)
                var pixelIndex = 0

                // Run-length decoding of the bitmap.
                while (pixelIndex < pixelCount) {
                  val colorIndex = bitmapData.t()
                  val nextIndex: Int
                  // A nonzero byte is one pixel of that palette index.
                  if (colorIndex != 0) {
                    nextIndex = pixelIndex + 1
                    pixels[pixelIndex] = colors[colorIndex]
                  } else {
                    // After a zero byte, a switchBits value of 0 consumes nothing more and leaves
                    // pixelIndex where it is.
                    val switchBits = bitmapData.t()
                    if (switchBits == 0) {
                      continue
                    }
                    // Bit 0x40 selects a 6-bit or a 14-bit run length. For 0x45 followed by 0x10,
                    // the length is (0x05 shl 8) or 0x10, which is 1296. The length's second byte
                    // is read before any colour byte.
                    val runLength = if ((switchBits and 0x40) == 0) {
                      switchBits and 0x3f
                    } else {
                      ((switchBits and 0x3f) shl 8) or bitmapData.t()
                    }
                    // Bit 0x80 means an explicit palette index follows; without it the run uses
                    // colors[0].
                    val runColor = if ((switchBits and 0x80) == 0) colors[0] else colors[bitmapData.t()]
                    nextIndex = runLength + pixelIndex
                    Arrays.fill(pixels, pixelIndex, nextIndex, runColor)
                  }
                  pixelIndex = nextIndex
                }

                val bitmap = Bitmap.createBitmap(pixels, cueBuilder.h, cueBuilder.i, Bitmap.Config.ARGB_8888)
                val x = cueBuilder.f.toFloat()
                val planeWidth = cueBuilder.d.toFloat()
                val y = cueBuilder.g.toFloat()
                val planeHeight = cueBuilder.e.toFloat()
                val width = cueBuilder.h / planeWidth
                val height = cueBuilder.i / planeHeight
                cue = io.bidmachine.media3.common.text.b(
                  null,
                  null,
                  null,
                  bitmap,
                  y / planeHeight,
                  0,
                  0,
                  x / planeWidth,
                  0,
                  Int.MIN_VALUE,
                  -3.4028235E38F,
                  width,
                  height,
                  false,
                  -16777216,
                  Int.MIN_VALUE,
                  0.0F
                )
              } else {
                cue = null
              }

              // The builder is reset after every end section, whether or not a cue was built, so
              // each display set starts empty.
              cueBuilder.d = 0
              cueBuilder.e = 0
              cueBuilder.f = 0
              cueBuilder.g = 0
              cueBuilder.h = 0
              cueBuilder.i = 0
              bitmapData.C(0)
              cueBuilder.c = false
            }

            buffer.F(nextSectionPosition)
          }

          if (cue != null) {
            cues.add(cue)
          }
        }

        // Every cue decoded from this payload is emitted in one accept call, as an empty list if
        // none were built.
        output.accept(
          io.bidmachine.media3.extractor.text.a(cues, -9223372036854775807L, -9223372036854775807L)
        )
      }
      else -> {
        val buffer = this.first as io.bidmachine.media3.common.util.o
        buffer.D(data, offset + length)
        buffer.F(offset)
        val inflatedBuffer = this.second as io.bidmachine.media3.common.util.o
        val cueBuilder = this.third as io.bidmachine.media3.extractor.text.vobsub.a
        // Same lazy, reused Inflater as the PGS path.
        if ((this.fourth as Inflater?) == null) {
          this.fourth = Inflater()
        }
        val inflater = this.fourth as Inflater
        // 0x78 marks zlib-compressed data.
        if (buffer.a() > 0 && (buffer.a[buffer.b].toInt() and 0xff) == 120 && u.H(buffer, inflatedBuffer, inflater)) {
          buffer.D(inflatedBuffer.a, inflatedBuffer.c)
        }

        // The colour flag, bounds and both field offsets are reset for each packet; -1 marks an
        // offset that hasn't been read yet.
        cueBuilder.c = false
        cueBuilder.g = null
        cueBuilder.h = -1
        cueBuilder.i = -1
        val bytesLeft = buffer.a()
        val cue: io.bidmachine.media3.common.text.b?
        if (bytesLeft >= 2 && buffer.z() == bytesLeft) {
          val palette = cueBuilder.d
          // Both the palette and a valid size line from the IDX text are required before control
          // commands are read.
          if (palette != null && cueBuilder.b) {
            buffer.G(buffer.z() - 2)
            val controlEnd = buffer.z()
            val colors = cueBuilder.a
            // Reads commands until controlEnd. Commands 3 to 6 stop early if their argument bytes
            // are missing, and any unknown command ends the loop, keeping what was already read.
            commands@ while (buffer.b < controlEnd && buffer.a() > 0) {
              when (buffer.t()) {
                0, 1, 2 -> {
                }
                // Each nibble picks a palette entry: for bytes 0x12 and 0x34, colors[3] comes from
                // index 1, colors[2] from 2, colors[1] from 3 and colors[0] from 4.
                3 -> {
                  if (buffer.a() < 2) {
                    break@commands
                  }

                  val high = buffer.t()
                  val low = buffer.t()
                  colors[3] = io.bidmachine.media3.extractor.text.vobsub.a.a(high shr 4, palette)
                  colors[2] = io.bidmachine.media3.extractor.text.vobsub.a.a(high and 0xf, palette)
                  colors[1] = io.bidmachine.media3.extractor.text.vobsub.a.a(low shr 4, palette)
                  colors[0] = io.bidmachine.media3.extractor.text.vobsub.a.a(low and 0xf, palette)
                  cueBuilder.c = true
                }
                // Adjusts the four colours with one nibble each, and only after command 3 has set
                // them in this packet.
                4 -> {
                  if (buffer.a() < 2 || !cueBuilder.c) {
                    break@commands
                  }

                  val high = buffer.t()
                  val low = buffer.t()
                  colors[3] = io.bidmachine.media3.extractor.text.vobsub.a.c(colors[3], high shr 4)
                  colors[2] = io.bidmachine.media3.extractor.text.vobsub.a.c(colors[2], high and 0xf)
                  colors[1] = io.bidmachine.media3.extractor.text.vobsub.a.c(colors[1], low shr 4)
                  colors[0] = io.bidmachine.media3.extractor.text.vobsub.a.c(colors[0], low and 0xf)
                }
                5 -> {
                  if (buffer.a() < 6) {
                    break@commands
                  }

                  val byte1 = buffer.t()
                  val byte2 = buffer.t()
                  val byte3 = buffer.t()
                  val byte4 = buffer.t()
                  val byte5 = buffer.t()
                  val byte6 = buffer.t()
                  // Packs four 12-bit coordinates into 6 bytes, with right and bottom made
                  // exclusive by adding 1. Bytes 0x01 0x02 0xCF give left 16 and right 720; bytes
                  // 0x00 0x00 0x1D give top 0 and bottom 30, a 704x30 area.
                  cueBuilder.g = Rect(
                    (byte1 shl 4) or (byte2 shr 4),
                    (byte4 shl 4) or (byte5 shr 4),
                    (((byte2 and 0xf) shl 8) or byte3) + 1,
                    (((byte5 and 0xf) shl 8) or byte6) + 1
                  )
                }
                // The two values are later used as buffer positions where the two passes of
                // cueBuilder.b start.
                6 -> {
                  if (buffer.a() < 4) {
                    break@commands
                  }

                  cueBuilder.h = buffer.z()
                  cueBuilder.i = buffer.z()
                }
                else -> break@commands
              }
            }
          }

          if (cueBuilder.d != null && cueBuilder.b && cueBuilder.c) {
            val area = cueBuilder.g
            // The area must be at least 2x2 and both start positions must be set, or no cue is
            // made.
            if (area != null && cueBuilder.h != -1 && cueBuilder.i != -1 && area.width() >= 2 &&
              cueBuilder.g.height() >= 2
            ) {
              val bounds = cueBuilder.g
              val width = bounds.width()
              val pixels = IntArray(bounds.height() * width)
              // One pixels array and one reader serve both passes, first with true and then with
              // false, so the second pass adds to the first's output.
              val bitReader = io.bidmachine.media3.common.util.n()
              buffer.F(cueBuilder.h)
              bitReader.o(buffer)
              cueBuilder.b(bitReader, true, bounds, pixels)
              buffer.F(cueBuilder.i)
              bitReader.o(buffer)
              cueBuilder.b(bitReader, false, bounds, pixels)
              val bitmap = Bitmap.createBitmap(pixels, bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
              val position = bounds.left.toFloat() / cueBuilder.e
              val line = bounds.top.toFloat() / cueBuilder.f
              val size = bounds.width().toFloat() / cueBuilder.e
              val bitmapHeight = bounds.height().toFloat() / cueBuilder.f
              cue = io.bidmachine.media3.common.text.b(
                null,
                null,
                null,
                bitmap,
                line,
                0,
                0,
                position,
                0,
                Int.MIN_VALUE,
                -3.4028235E38F,
                size,
                bitmapHeight,
                false,
                -16777216,
                Int.MIN_VALUE,
                0.0F
              )
            } else {
              cue = null
            }
          } else {
            cue = null
          }
        } else {
          cue = null
        }

        // A packet yields at most one cue.
        val cueList: ArrayReadOnlyList
        if (cue != null) {
          cueList = ReadOnlyList.of(cue)
        } else {
          cueList = ArrayReadOnlyList.EMPTY
        }

        output.accept(io.bidmachine.media3.extractor.text.a(cueList, -9223372036854775807L, 5000000L))
      }
    }
  }

  override fun a(view: MraidAdView?, properties: MraidOrientationProperties?) {
  }

  /**
   * Kind 3 only. Returns the serialized RenderingTaskPermission with its request filled, or null
   * when the event or a task has an ordinal outside the mapped ranges.
   */
  fun toPermissionRequestBytes(): ByteArray? {
    val requestBuilder = RenderingTaskPermission.Request.newBuilder()
    val event = this.second as z
    // The mapping relies on the declaration order of z's constants, so adding or reordering
    // constants in z shifts every name after the change.
    val eventName = when (event.ordinal) {
      0 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_IMPRESSION
      1 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_BILLABLE_IMPRESSION
      2 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK
      3 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLICK_RESOLVED
      4 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_MUTE
      5 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_UNMUTE
      6 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_PAUSE
      7 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_RESUME
      8 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_SKIP
      9 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_CLOSE
      10 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_START
      11 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_FIRST_QUARTILE
      12 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_MIDPOINT
      13 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_THIRD_QUARTILE
      14 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_COMPLETE
      15 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_PROGRESS
      16 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_USE_CUSTOM_CLOSE
      17 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_SCHEDULED
      18 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_NAVIGATE
      19 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_EXPAND
      20 -> Rendering.Phase.Event.EventName.EVENT_NAME_ON_COLLAPSE
      else -> {
        Unreachable.fail()
        return null
      }
    }
    val eventBuilder = requestBuilder.setEventName(eventName).setEventSource(this.third as String)
    val tasks = this.first as List<y>
    // map is inline, so the return null inside the lambda leaves toPermissionRequestBytes itself,
    // not just the current task.
    val eventTasks = tasks.map { task ->
      val taskBuilder = Rendering.Phase.Event.Task.newBuilder()
      val taskType = task.a
      // A task whose type is 0 throws NullPointerException before any name lookup.
      if (taskType == 0) {
        throw NullPointerException()
      }
      val taskName = when (EnumOrdinals.ordinalOf(taskType)) {
        0 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_TRACK
        1 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_OPEN
        2 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_NOTIFY_OPEN
        3 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SKIP
        4 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_CLOSE
        5 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_MUTE
        6 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNMUTE
        7 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPEAT
        8 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SHOW
        9 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_HIDE
        10 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PROGRESS
        11 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SCHEDULE
        12 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_START
        13 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_LOCK_VISIBILITY
        14 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_UNLOCK_VISIBILITY
        15 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_SIMULATE_CLICK
        16 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_PRIVACY_SHEET
        17 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_TOGGLE_STATE_GROUPS
        18 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_EXPAND
        19 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_COLLAPSE
        20 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REQUEST_PERMISSION
        21 -> Rendering.Phase.Event.Task.TaskName.TASK_NAME_REPORT_CLICK
        else -> {
          Unreachable.fail()
          return null
        }
      }
      // Target and state groups are always copied; the value is added as its toString only when it
      // is non-null, and likewise the event value.
      val namedTaskBuilder = taskBuilder.setName(taskName).setTarget(task.b).addAllStateGroups(task.d)
      val value = task.c
      if (value != null) {
        namedTaskBuilder.setValue(value.toString())
      }
      namedTaskBuilder.build()
    }
    val requestWithTasks = eventBuilder.addAllEventTasks(eventTasks)
    val eventValue = this.fourth as String?
    if (eventValue != null) {
      requestWithTasks.setEventValue(eventValue)
    }
    return RenderingTaskPermission.newBuilder().setRequest(requestWithTasks).build().toByteArray()
  }

  // Picks a weighted random entry from the first group after sorting and remembers the pick for that group.
  fun selectEntry(candidates: List<*>): io.bidmachine.media3.exoplayer.dash.manifest.b? {
    // The cache keys on the group's list of (b, d) pairs and is never cleared here, so the same
    // group always gets the same pick back.
    val selections = this.third as HashMap<Any?, Any?>
    val available = filterExcluded(candidates)
    // With fewer than two usable entries there's nothing to choose: one entry is returned, and
    // none gives null.
    if (available.size < 2) {
      return IterableHelpers.getFirst(available, null) as io.bidmachine.media3.exoplayer.dash.manifest.b?
    }
    Collections.sort(available, g1(7) as Comparator<in io.bidmachine.media3.exoplayer.dash.manifest.b>)
    val groupKey = ArrayList<Pair<*, *>>()
    var index = 0
    val group = available[0].c
    var position = 0
    // Collects the leading run of entries whose c equals the first entry's c. If a different group
    // follows a run of one, that entry is returned directly without being cached.
    while (position < available.size) {
      val entry = available[position]
      if (group == entry.c) {
        groupKey.add(Pair(entry.b, Integer.valueOf(entry.d)))
        position++
        continue
      }
      if (groupKey.size == 1) {
        return available[0]
      }
      break
    }
    val cached = selections[groupKey] as io.bidmachine.media3.exoplayer.dash.manifest.b?
    if (cached == null) {
      val groupEntries = available.subList(0, groupKey.size)
      var totalWeight = 0
      for (entryIndex in 0 until groupEntries.size) {
        totalWeight += groupEntries[entryIndex].d
      }
      // Weighted choice over the d values. Weights 1 and 3 give a total of 4; a draw of 0 picks
      // the first entry and 1 to 3 pick the second. A total of 0 or less makes nextInt throw
      // IllegalArgumentException.
      val randomWeight = (this.fourth as Random).nextInt(totalWeight)
      var cumulativeWeight = 0
      var selected: io.bidmachine.media3.exoplayer.dash.manifest.b
      while (true) {
        if (index >= groupEntries.size) {
          selected = IterableHelpers.getLast(groupEntries) as io.bidmachine.media3.exoplayer.dash.manifest.b
          break
        }
        selected = groupEntries[index]
        cumulativeWeight += selected.d
        if (randomWeight < cumulativeWeight) {
          break
        }
        index++
      }
      selections[groupKey] = selected
      return selected
    }
    return cached
  }

  // Returns the first line, scanning from the given edge, whose pixels differ from the reference color.
  fun findContentEdge(
    edge: io.bidmachine.rendering.internal.meanbackground.b,
    rect: Rect,
    pixels: IntArray,
    flag: Boolean,
    range: IntRange?
  ): Int? {
    // Ordinals 0 to 3 scan from the left, top, right and bottom edges inward. The range argument
    // replaces the inner scan only for ordinals 0 and 2.
    val ranges: kotlin.Pair<IntProgression, IntProgression> = when (edge.ordinal) {
      0 -> kotlin.Pair(rect.left until rect.right, range ?: (rect.top until rect.bottom))
      1 -> kotlin.Pair(rect.top until rect.bottom, rect.left until rect.right)
      2 -> kotlin.Pair((rect.right - 1) downTo rect.left, range ?: (rect.top until rect.bottom))
      3 -> kotlin.Pair((rect.bottom - 1) downTo rect.top, rect.left until rect.right)
      else -> {
        Unreachable.fail()
        return null
      }
    }
    val (outer, inner) = ranges
    val width = rect.width()
    for (primary in outer) {
      for (secondary in inner) {
        // When edge.b is 1, primary is the x coordinate, otherwise the y coordinate.
        val (x, y) = if (edge.b == 1) primary to secondary else secondary to primary
        val sampler = this.second as io.bidmachine.media3.exoplayer.drm.c
        // Pixels are row-major relative to rect, with index (x - left) + (y - top) * width; a
        // coordinate outside rect would read the wrong pixel or throw.
        val color = pixels[x - rect.left + (y - rect.top) * width]
        val reference = sampler.c as io.bidmachine.rendering.internal.meanbackground.f
        val referenceColor = reference.a
        val firstDelta = io.bidmachine.util.p.D(color) - io.bidmachine.util.p.D(referenceColor)
        val secondDelta = io.bidmachine.util.p.n(color) - io.bidmachine.util.p.n(referenceColor)
        val thirdDelta = io.bidmachine.util.p.c(color) - io.bidmachine.util.p.c(referenceColor)
        // Euclidean distance over three per-channel differences from the reference colour. Deltas
        // 3, 4 and 12 give 13, so against a threshold of 10 the current line is returned.
        if (sqrt(thirdDelta * thirdDelta + (secondDelta * secondDelta + firstDelta * firstDelta)) > reference.c) {
          return primary
        }
      }
    }
    return null
  }

  /**
   * Works on the default int-constructor slots: first maps entry keys b and second maps group keys
   * c to expiry times. Expired keys are removed first, so an exclusion lapses once elapsedRealtime
   * reaches its time. Candidate order is kept in the result.
   */
  fun filterExcluded(candidates: List<*>): ArrayList<io.bidmachine.media3.exoplayer.dash.manifest.b> {
    val now = SystemClock.elapsedRealtime()
    val excludedEntries = this.first as HashMap<Any?, Long>
    removeExpiredEntries(now, excludedEntries)
    val excludedGroups = this.second as HashMap<Any?, Long>
    removeExpiredEntries(now, excludedGroups)
    val result = ArrayList<io.bidmachine.media3.exoplayer.dash.manifest.b>()
    for (index in 0 until candidates.size) {
      val entry = candidates[index] as io.bidmachine.media3.exoplayer.dash.manifest.b
      if (!excludedEntries.containsKey(entry.b) && !excludedGroups.containsKey(entry.c)) {
        result.add(entry)
      }
    }
    return result
  }

  // Hands the pending list to the tracker once, then drops it.
  fun flushPending() {
    val pending = this.first as List<*>?
    if (pending != null) {
      com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.g(this.fourth as o1, pending, null, 14)
      this.first = null
    }
  }

  companion object {
    // Removes every entry whose expiry time is at or before currentTime.
    @JvmStatic
    fun removeExpiredEntries(currentTime: Long, expiryMap: HashMap<Any?, Long>) {
      // Keys are collected first and removed afterwards, because removing during iteration of the
      // entry set would throw ConcurrentModificationException. At time 1000, entries expiring at
      // 900 and 1000 go and one expiring at 1500 stays.
      val expiredKeys = ArrayList<Any?>()
      for (entry in expiryMap.entries) {
        if (entry.value <= currentTime) {
          expiredKeys.add(entry.key)
        }
      }

      for (index in 0 until expiredKeys.size) {
        expiryMap.remove(expiredKeys[index])
      }
    }

    /**
     * Needs a kind 10 controller, since fourth must be the combined coroutine context; the block
     * gets a source rect that covers the whole bitmap.
     */
    @JvmStatic
    suspend fun drawBitmapInContext(controller: NativeAdController, bitmap: Bitmap): Any? {
      val sourceRect = Rect(0, 0, bitmap.width, bitmap.height)
      return withContext(
        controller.fourth as CoroutineContext,
        io.bidmachine.rendering.internal.animation.h(controller, bitmap, sourceRect, null)
          as suspend CoroutineScope.() -> Any?
      )
    }
  }
}
