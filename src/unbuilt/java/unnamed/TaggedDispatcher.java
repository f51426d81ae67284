/*
 * Adapts one target object to many single-method callback interfaces, so a callback can be built
 * from only a target and an integer kind. Each interface method casts target to the type it needs
 * and forwards its arguments, mostly to a static helper on that type. Where one interface serves
 * several purposes, a switch on kind chooses the cast and the helper. Both fields are final and
 * set in the constructor, so a caller must pair each kind with a target of the matching type, or
 * the cast throws ClassCastException when the callback fires. The CriticalSection branches run
 * SQLite work inside a transaction and hand the result back to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.core.os.CancellationSignal;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenmelio.appconsentv3.ui.ui.consentable.stack.StackActivity;
import com.fenmelio.appconsentv3.ui.ui.notice.NoticeActivity;
import com.fenmelio.appconsentv3.ui.ui.vendor.refine.RefineByVendorTabFragment;
import com.unity3d.services.core.webview.WebView;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.Y5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * Shared implementation of many callback interfaces; {@code kind} selects the behaviour
 * where one interface is used for several purposes.
 */
public final class TaggedDispatcher implements CriticalSection, ActivityResultCallback, DivPagerView.OnItemsUpdatedCallback, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, ListenerSet.IterationFinishedEvent, CancellationSignal.OnCancelListener, OnCompleteListener, ScoreProvider, EventListener.Factory, com.applovin.shadow.okhttp3.EventListener.Factory, Continuation, VideoFrameReleaseHelper$DisplayHelper$Listener, OnApplyWindowInsetsListener, SupportSQLiteOpenHelper.Factory, ActivationBarrierCallback, Function, yads.nr, com.applovin.impl.sdk.d.b {
    /**
     * Picks the branch in methods that switch on it and is ignored by the rest; the switches name
     * 1, 6, 10, 11, 12, 13, 14, 18, 20 and 25, and any other value takes each switch's default
     * branch.
     */
    public final int kind;
    /**
     * Cast by every method to the type that method expects, so its required type depends on both
     * the interface method called and kind.
     */
    public final Object target;

    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Kind 25 casts target to AdContext; every other kind casts it to c3, and both pass obj
        // cast to m5.
        switch (this.kind) {
            case 25:
                return com.applovin.impl.sdk.ad.b.A((AdContext) this.target, (com.applovin.impl.m5) obj);
            default:
                return com.applovin.impl.c3.t((com.applovin.impl.c3) this.target, (com.applovin.impl.m5) obj);
        }
    }

    @Override // yads.nr
    public final void a(long first, long second, long third) {
        ((yads.ck2) this.target).a(first, second, third);
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Target must be a Context here; it seeds a new builder rather than reusing the incoming
        // configuration's context.
        Context context = (Context) this.target;
        SupportSQLiteOpenHelper.Configuration.Builder builder = new SupportSQLiteOpenHelper.Configuration.Builder(context);
        // Only the name and callback are copied from the incoming configuration, and the two flags
        // below are always forced on.
        builder.name(configuration.name);
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        builder.callback(callback);
        // The database file goes in the app's no-backup directory, so Android's automatic backup
        // skips it.
        builder.noBackupDirectory(true);
        // Lets the framework helper delete and recreate a database it cannot open, instead of
        // failing.
        builder.allowDataLossOnRecovery(true);
        // A new factory is made per call, so every create call returns a separate helper.
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }

    @Override // com.applovin.shadow.okhttp3.EventListener.Factory
    public final com.applovin.shadow.okhttp3.EventListener create(com.applovin.shadow.okhttp3.Call call) {
        return com.applovin.shadow.okhttp3.internal.Util.a((com.applovin.shadow.okhttp3.EventListener) this.target, call);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Kind 14 treats target as an OkHttp EventListener; any other kind casts it to the d type
        // and uses the c helper.
        switch (this.kind) {
            case 14:
                return Util.a((EventListener) this.target, call);
            default:
                return io.appmetrica.analytics.networkokhttp.impl.c.a((io.appmetrica.analytics.networkokhttp.impl.d) this.target, call);
        }
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return WebView.a((WebView) this.target, view, windowInsetsCompat);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public final void onWaitFinished() {
        Y5.a((Y5) this.target);
    }

    @Override // com.applovin.impl.sdk.d.b
    public final void a(com.applovin.impl.sdk.d.a event) {
        com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e) this.target, event);
    }

    @Override // ScoreProvider
    public final int getScore(Object obj) {
        // Target is the Format being matched and obj is one candidate MediaCodecInfo; the helper's
        // int result is that candidate's score.
        return MediaCodecUtil.d((Format) this.target, (MediaCodecInfo) obj);
    }

    @Override // CriticalSection
    public final Object execute() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            // Reads every row of log_event_dropped and builds the returned DroppedEventStats from
            // the rows.
            case 11:
                TaskExecutor taskExecutor = (TaskExecutor) obj;
                // Throws NullPointerException at once if target is null, before any database work.
                taskExecutor.getClass();
                int initialValue = DroppedEventStats.INITIAL_VALUE;
                // The holder starts with null ends, an empty list and empty text; CursorCallback
                // tag 6 fills it and hashMap while walking the cursor.
                ValueHolder holder = new ValueHolder(3, false);
                holder.first = null;
                holder.second = new ArrayList();
                holder.third = null;
                holder.text = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = taskExecutor.getDatabase();
                database.beginTransaction();
                try {
                    DroppedEventStats stats = (DroppedEventStats) TaskExecutor.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorCallback(taskExecutor, hashMap, holder, 6));
                    // Marked successful only after readCursor returns, so an exception while
                    // reading rolls the transaction back in endTransaction.
                    database.setTransactionSuccessful();
                    return stats;
                } finally {
                    database.endTransaction();
                }
            case 12:
                TaskExecutor taskExecutor2 = (TaskExecutor) obj;
                // Events older than this are reported as dropped and deleted
                long time = taskExecutor2.clock.getTime() - taskExecutor2.config.maxEventAgeMs;
                SQLiteDatabase database2 = taskExecutor2.getDatabase();
                database2.beginTransaction();
                try {
                    String[] args = {String.valueOf(time)};
                    // Grouping by transport_name yields one count per transport, so each transport
                    // gets one recordDroppedEvents call with reason MESSAGE_TOO_OLD.
                    Cursor cursor = database2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String string = cursor.getString(1);
                            taskExecutor2.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, string);
                        }
                        // The cursor is closed before the delete; the catch branch closes it too,
                        // so it never stays open on failure.
                        cursor.close();
                        // Reuses the same args inside the same transaction, so the deleted rows
                        // are the ones just counted; the deleted-row count is returned.
                        int delete = database2.delete("events", "timestamp_ms < ?", args);
                        database2.setTransactionSuccessful();
                        return Integer.valueOf(delete);
                    } catch (Throwable error) {
                        cursor.close();
                        throw error;
                    }
                } finally {
                    database2.endTransaction();
                }
            case 13:
                // Target must be a MetricsUploader whose eventStore is a TaskExecutor.
                TaskExecutor taskExecutor3 = (TaskExecutor) ((MetricsUploader) obj).eventStore;
                SQLiteDatabase database3 = taskExecutor3.getDatabase();
                database3.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so either both are kept or neither is.
                    database3.compileStatement("DELETE FROM log_event_dropped").execute();
                    database3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + taskExecutor3.clock.getTime()).execute();
                    database3.setTransactionSuccessful();
                    return null;
                } finally {
                    database3.endTransaction();
                }
            default:
                // Holder2.first must be a TaskExecutor and holder2.second a
                // FlutterWorkManagerPlugin.
                ValueHolder holder2 = (ValueHolder) obj;
                SQLiteDatabase database4 = ((TaskExecutor) holder2.first).getDatabase();
                database4.beginTransaction();
                List list;
                try {
                    // The join keeps only transport contexts that have at least one stored event,
                    // and distinct returns each such context once.
                    list = (List) TaskExecutor.readCursor(database4.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new MultiTypeAdapter(26));
                    database4.setTransactionSuccessful();
                } finally {
                    database4.endTransaction();
                }
                // Scheduling runs after endTransaction, so no database transaction is held while
                // schedule is called; if the query throws, nothing is scheduled.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((FlutterWorkManagerPlugin) holder2.second).schedule((TransportContext) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.h((SimpleBasePlayer) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 1 goes to NoticeActivity and kind 6 to RefineByVendorTabFragment; every other
            // kind goes to StackActivity, each given obj cast to ActivityResult.
            case 1:
                NoticeActivity.i((NoticeActivity) target, (ActivityResult) obj);
                return;
            case 6:
                RefineByVendorTabFragment.k((RefineByVendorTabFragment) target, (ActivityResult) obj);
                return;
            default:
                StackActivity.i((StackActivity) target, (ActivityResult) obj);
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        ((SpecialEffectsController.Operation) this.target).a();
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task it) {
        ((CountDownLatch) this.target).countDown();
        // The continuation's own result is therefore always null.
        return null;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Kind 10 completes the deferred from the task, 18 completes the stored intent, 20
        // resolves the pending result, and any other kind cancels a scheduled future.
        switch (this.kind) {
            case 10:
                TasksKt.b((CompletableDeferred) this.target, task);
                return;
            case 18:
                ExecutorUtils.completeIntent((Intent) this.target);
                return;
            case 20:
                ((PendingResult) this.target).completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // com.yandex.div.core.view2.divs.widgets.DivPagerView.OnItemsUpdatedCallback
    public final void onItemsUpdated() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // Forwards the three progress values unchanged, in the same order as received.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, requestLength, bytesCached, newBytesCached);
    }
}
