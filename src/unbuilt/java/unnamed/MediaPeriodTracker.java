/*
 * Tracks the period ids the player is playing, reading and loading, plus a queue of ids, and maps
 * each known id to the timeline that holds its period. updateQueue rebuilds that map whenever a
 * new timeline arrives. A period missing from the new timeline keeps its previously stored
 * timeline, if it had one. resolvePeriodId picks the id that matches the player's current period
 * and ad state, using matchesPeriod for each comparison.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;

public final class MediaPeriodTracker {
    public MediaSource.MediaPeriodId loadingPeriodId;
    public final Timeline.Period period;
    public MediaSource.MediaPeriodId playingPeriodId;
    public MediaSource.MediaPeriodId readingPeriodId;
    /**
     * Ordered period ids; while this is empty, updateQueue uses the playing, loading and reading
     * ids instead.
     */
    public j02 queue;
    /**
     * Replaced as a whole on each updateQueue call, so ids that are not re-added are dropped.
     */
    public TimelineMap timelinesByPeriod;

    public MediaPeriodTracker(Timeline.Period period) {
        this.period = period;
        g02 iterator = j02.c;
        this.queue = ListConstants.EMPTY;
        this.timelinesByPeriod = TimelineMap.EMPTY;
    }

    /**
     * Returns the first queued id that matches the player's current state. Only when the queue is
     * empty is the given fallback id tried; otherwise the result is null.
     */
    public static MediaSource.MediaPeriodId resolvePeriodId(Player player, j02 periodIds, MediaSource.MediaPeriodId mediaPeriodId, Timeline.Period period) {
        Timeline currentTimeline = player.getCurrentTimeline();
        int currentPeriodIndex = player.getCurrentPeriodIndex();
        // With an empty timeline the uid is null, and no id can match it because matchesPeriod
        // calls equals on the id's non-null uid.
        Object periodUid = currentTimeline.isEmpty() ? null : currentTimeline.getUidOfPeriod(currentPeriodIndex);
        // During content this is the next ad group after the position in period time. For example,
        // a position of 10000 ms becomes 10,000,000 µs, and subtracting a window offset of
        // 2,000,000 µs gives 8,000,000 µs. During an ad, or with an empty timeline, it is -1.
        int adGroupIndexAfterPositionUs = (player.isPlayingAd() || currentTimeline.isEmpty()) ? -1 : currentTimeline.getPeriod(currentPeriodIndex, period).getAdGroupIndexAfterPositionUs(Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        for (int i = 0; i < periodIds.size(); i++) {
            MediaSource.MediaPeriodId candidate = (MediaSource.MediaPeriodId) periodIds.get(i);
            if (matchesPeriod(candidate, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), adGroupIndexAfterPositionUs)) {
                return candidate;
            }
        }
        // If the queue has entries but none matched, the fallback is not tried and null is
        // returned.
        if (periodIds.isEmpty() && mediaPeriodId != null && matchesPeriod(mediaPeriodId, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), adGroupIndexAfterPositionUs)) {
            return mediaPeriodId;
        }
        return null;
    }

    /**
     * Adds one id to the builder. It uses the new timeline if that still contains the period,
     * otherwise the stored timeline, otherwise nothing. A null id is ignored.
     */
    public final void notifyPeriod(PeriodTimelineMapBuilder periodTimelineMapBuilder, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
        if (mediaPeriodId == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
            periodTimelineMapBuilder.put(mediaPeriodId, timeline);
            return;
        }
        Timeline storedTimeline = (Timeline) this.timelinesByPeriod.get(mediaPeriodId);
        if (storedTimeline != null) {
            periodTimelineMapBuilder.put(mediaPeriodId, storedTimeline);
        }
    }

    public final void updateQueue(Timeline timeline) {
        PeriodTimelineMapBuilder builder = MapBuilderFactory.builder();
        if (this.queue.isEmpty()) {
            notifyPeriod(builder, this.playingPeriodId, timeline);
            // This and the next check keep an id that equals an earlier one from being added to
            // the builder a second time.
            if (!PlatformUtils.objectsEqual(this.loadingPeriodId, this.playingPeriodId)) {
                notifyPeriod(builder, this.loadingPeriodId, timeline);
            }
            if (!PlatformUtils.objectsEqual(this.readingPeriodId, this.playingPeriodId) && !PlatformUtils.objectsEqual(this.readingPeriodId, this.loadingPeriodId)) {
                notifyPeriod(builder, this.readingPeriodId, timeline);
            }
        } else {
            int i = 0;
            j02 periodIds;
            while (true) {
                int size = this.queue.size();
                periodIds = this.queue;
                if (i >= size) {
                    break;
                }
                notifyPeriod(builder, (MediaSource.MediaPeriodId) periodIds.get(i), timeline);
                i++;
            }
            // The reading period can lie outside the queue, so it is added separately unless the
            // queue already holds it.
            if (!periodIds.contains(this.readingPeriodId)) {
                notifyPeriod(builder, this.readingPeriodId, timeline);
            }
        }
        this.timelinesByPeriod = builder.build(true);
    }

    public static boolean matchesPeriod(MediaSource.MediaPeriodId mediaPeriodId, Object periodUid, boolean playingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!mediaPeriodId.periodUid.equals(periodUid)) {
            return false;
        }
        // During an ad, the id must match the current ad group and the ad index. During content,
        // it must be a non-ad id (group -1) whose next ad group equals the computed one. For
        // example, content with next group 2 matches an id with groups -1 and 2.
        return (playingAd && mediaPeriodId.adGroupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup) || (!playingAd && mediaPeriodId.adGroupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex);
    }
}
