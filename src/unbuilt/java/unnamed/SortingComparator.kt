/*
 * A single Comparator class whose ordering is fixed at construction by kind, with one branch per
 * kind from 0 to 28 and a final branch for every other value. Each branch casts both arguments to
 * the type it expects, so mixing element types in one sort throws ClassCastException. Several
 * branches reverse the argument order to sort descending. Kind 7 builds nested comparators of
 * kinds 10 and 11 to pick and compare the largest element of each list, which makes those two
 * kinds part of its result.
 */
package unnamed

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.SlidingPercentile
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.util.Util
import com.yandex.div.core.state.DivStatePath
import androidx.compose.ui.node.LayoutNode
import java.io.File
import java.util.Collections

/** Comparator whose ordering is picked by [kind]. */
class SortingComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(obj: Any?, obj2: Any?): Int {
        when (this.kind) {
            0 -> {
                return BaseTrackSelection.a(obj as Format, obj2 as Format)
            }
            1 -> {
                val current = obj as TrackItem
                // The arguments are swapped, so higher priority sorts first; for example,
                // priorities 3 and 5 give 5.compareTo(3) = 1, which places the priority-5 item
                // ahead of the other.
                return (obj2 as TrackItem).priority.compareTo(current.priority)
            }
            2 -> {
                val file = obj as File
                // Newest files come first, because the second file's timestamp is compared against
                // the first.
                return (obj2 as File).lastModified().compareTo(file.lastModified())
            }
            3 -> {
                val file = obj as File
                // Names are ordered in reverse lexicographic order, so "b" sorts before "a".
                return (obj2 as File).name.compareTo(file.name)
            }
            4 -> {
                // Only the first PREFIX_LENGTH characters of each name are compared, so files that
                // share that prefix compare equal. A name shorter than the prefix length makes
                // substring throw.
                val compare2 = (obj as File).name.substring(0, NameLengthConstants.PREFIX_LENGTH)
                val compareText = (obj2 as File).name.substring(0, NameLengthConstants.PREFIX_LENGTH)
                return compare2.compareTo(compareText)
            }
            5 -> {
                return DefaultTrackSelector.d(obj as Int?, obj2 as Int?)
            }
            6 -> {
                return DefaultTrackSelector.c(obj as Int?, obj2 as Int?)
            }
            7 -> {
                val firstList = obj as List<*>
                val secondList = obj2 as List<*>
                // Collections.max throws NoSuchElementException on an empty list, so both lists
                // must be non-empty. The lists are compared on their kind-10 maximum, then on
                // their sizes, and then on their kind-11 maximum under a kind-11 comparator, all
                // fed in that order into the ResultComparator chain.
                val firstComparison = Collections.max(firstList, SortingComparator(10)) as com.google.android.exoplayer2.trackselection.c
                val secondComparison = Collections.max(secondList, SortingComparator(10)) as com.google.android.exoplayer2.trackselection.c
                return ResultComparator.ofSign(com.google.android.exoplayer2.trackselection.c.g(firstComparison, secondComparison))
                    .compareInts(firstList.size, secondList.size)
                    .compareWith(Collections.max(firstList, SortingComparator(11)) as com.google.android.exoplayer2.trackselection.c,
                        Collections.max(secondList, SortingComparator(11)) as com.google.android.exoplayer2.trackselection.c,
                        SortingComparator(11))
                    .getNumericValue()
            }
            8 -> {
                val ascending = obj as List<*>
                val descending = obj2 as List<*>
                // Here the maximum comes from natural ordering, which requires every element to be
                // Comparable; an empty list throws.
                val maxValue = Collections.max(ascending as Collection<Comparable<Any>>) as com.google.android.exoplayer2.trackselection.a
                val maxValue2 = Collections.max(descending as Collection<Comparable<Any>>) as com.google.android.exoplayer2.trackselection.a
                return maxValue.g(maxValue2)
            }
            9 -> {
                val firstList0 = obj as List<*>
                val secondList0 = obj2 as List<*>
                // Only the first element of each list is compared, and an empty list throws
                // IndexOutOfBoundsException.
                val comparison = firstList0[0] as com.google.android.exoplayer2.trackselection.b
                val comparison2 = secondList0[0] as com.google.android.exoplayer2.trackselection.b
                return comparison.g(comparison2)
            }
            10 -> {
                val preferred = obj as com.google.android.exoplayer2.trackselection.c
                val other2 = obj2 as com.google.android.exoplayer2.trackselection.c
                return com.google.android.exoplayer2.trackselection.c.g(preferred, other2)
            }
            11 -> {
                val preferred2 = obj as com.google.android.exoplayer2.trackselection.c
                val other3 = obj2 as com.google.android.exoplayer2.trackselection.c
                val includeMatchingCapabilities = preferred2.f
                val signalValidNumericValue = preferred2.j
                // preference is FORMAT_VALUE_ORDERING only when both the f flag and the i flag of
                // the first argument are true; otherwise it is the reversed ordering. Both
                // orderings are taken from the first argument alone, so swapping the arguments can
                // change which ordering applies.
                val preference =
                    if (includeMatchingCapabilities && preferred2.i) {
                        DefaultTrackSelector.FORMAT_VALUE_ORDERING
                    } else {
                        DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse()
                    }
                val selectedBySeci =
                    if (preferred2.g.forceLowestBitrate) {
                        DefaultTrackSelector.FORMAT_VALUE_ORDERING.reverse()
                    } else {
                        DefaultTrackSelector.NO_ORDER
                    }
                // The j values are compared first under selectedBySeci, then the k values under
                // preference, and then the j values again under preference. When
                // forceLowestBitrate is off, selectedBySeci is NO_ORDER, so the first step uses
                // that ordering.
                return ComparatorBuilder.ACTIVE.compareWith(
                    signalValidNumericValue,
                    other3.j,
                    selectedBySeci
                )
                    .compareWith(
                        preferred2.k,
                        other3.k,
                        preference
                    )
                    .compareWith(signalValidNumericValue, other3.j, preference)
                    .getNumericValue()
            }
            12 -> {
                return DivStatePath.Companion.a(obj as DivStatePath, obj2 as DivStatePath)
            }
            13 -> {
                val download = obj as Download
                val download1 = obj2 as Download
                // Downloads are ordered by ascending start time.
                return Util.compareLong(download.startTimeMs, download1.startTimeMs)
            }
            14 -> {
                val firstArray = obj as ByteArray
                val secondArray = obj2 as ByteArray
                // A shorter array always sorts first. For example, sizes 2 and 3 give -1 before
                // any byte is read.
                if (firstArray.size != secondArray.size) {
                    return firstArray.size - secondArray.size
                }
                var index = 0
                while (index < firstArray.size) {
                    if (firstArray[index] != secondArray[index]) {
                        // Bytes are signed, so [1, 2] against [1, -3] returns 2 - (-3) = 5, and
                        // the first array sorts after the second.
                        return firstArray[index] - secondArray[index]
                    }
                    index = index + 1
                }
                return 0
            }
            15 -> {
                val timeRangeA = obj as Pair<*, *>
                val timeRangeB = obj2 as Pair<*, *>
                // Pairs are ordered by the span second minus first. For example, (2, 10) against
                // (5, 9) gives 8 - 4 = 4, so the wider pair sorts later.
                return ((timeRangeA.second as Number).toInt() - (timeRangeA.first as Number).toInt()) -
                    ((timeRangeB.second as Number).toInt() - (timeRangeB.first as Number).toInt())
            }
            16 -> {
                val x0 = obj as LayoutNode
                val x1 = obj2 as LayoutNode
                val x0Sub = x0.F
                val x1Sub = x1.F
                // The w values are compared only when the F values are equal.
                return if (x0Sub == x1Sub) {
                    x0.w.compareTo(x1.w)
                } else {
                    x0Sub.compareTo(x1Sub)
                }
            }
            17 -> {
                return LeastRecentlyUsedCacheEvictor.a(obj as CacheSpan, obj2 as CacheSpan)
            }
            18 -> {
                // Items are ordered by ascending key.
                return (obj as KeyedItem).key.compareTo((obj2 as KeyedItem).key)
            }
            19 -> {
                return SlidingPercentile.a(obj as PercentileSample, obj2 as PercentileSample)
            }
            20 -> {
                return SlidingPercentile.b(obj as PercentileSample, obj2 as PercentileSample)
            }
            21 -> {
                return SlowMotionData.Segment.a(obj as SlowMotionData.Segment, obj2 as SlowMotionData.Segment)
            }
            22 -> {
                val entry = obj as RankedEntry
                val other = obj2 as RankedEntry
                // Higher secondRank comes first, and ties are broken by primaryKey and then
                // secondaryKey, both ascending.
                var compare = other.secondRank.compareTo(entry.secondRank)
                if (compare == 0) {
                    compare = entry.primaryKey.compareTo(other.primaryKey)
                    if (compare == 0) {
                        compare = entry.secondaryKey.compareTo(other.secondaryKey)
                    }
                }
                return compare
            }
            23 -> {
                val entry = obj as RankedEntry
                val other = obj2 as RankedEntry
                // Unlike kind 22, this branch uses firstRank, and its tie-breakers on primaryKey
                // and secondaryKey are also descending.
                var compare = other.firstRank.compareTo(entry.firstRank)
                if (compare == 0) {
                    compare = other.primaryKey.compareTo(entry.primaryKey)
                    if (compare == 0) {
                        compare = other.secondaryKey.compareTo(entry.secondaryKey)
                    }
                }
                return compare
            }
            24 -> {
                val holder = obj as OrderedHolder
                val holder2 = obj2 as OrderedHolder
                // Holders are ordered by the ascending index of their value.
                return holder.value.index.compareTo(holder2.value.index)
            }
            25 -> {
                val info = obj as WebvttCueInfo
                val info1 = obj2 as WebvttCueInfo
                // Cues are ordered by ascending start time.
                return info.startTimeUs.compareTo(info1.startTimeUs)
            }
            26 -> {
                val first = obj as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
                val second = obj2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
                // The arguments are swapped when the y.i results are compared, so the larger
                // result sorts first.
                val secondValue = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.i(second)
                return secondValue.compareTo(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.i(first))
            }
            27 -> {
                val first = obj as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q
                val second = obj2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.q
                // This works like kind 26 but compares the y.i result of each object's h member,
                // again with the larger result first.
                val firstItem = first.h
                val secondItem = second.h
                val secondValue = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.i(secondItem)
                return secondValue.compareTo(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.y.i(firstItem))
            }
            28 -> {
                return com.applovin.impl.h8.b(obj as com.applovin.impl.i8, obj2 as com.applovin.impl.i8)
            }
            else -> {
                return yads.ht.a(obj as yads.ht, obj2 as yads.ht)
            }
        }
    }
}
