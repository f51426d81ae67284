/*
 * Packs a call and up to four arguments into one Runnable so the call can be posted to a thread or
 * executor later. The constructor stores an integer case id and four untyped slots. run() switches
 * on that id, casts each slot back to the type its target expects and makes the call. Most cases
 * forward straight to a static helper. Cases 1, 17 and 28 and the default branch carry their logic
 * inline: scheduling a transport event, writing session data, releasing an audio track and opening
 * a link. The slots must be filled in the order the chosen case casts them, or run() fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.appsflyer.internal.AFd1zSDK;
import com.appsflyer.internal.AFj1rSDK;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.ump.FormError;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.G6;
import com.inmobi.media.S7;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.AdPayload;
import com.yandex.div.histogram.DivParsingHistogramReporterImpl;
import com.yandex.div.state.DivStateCacheImpl;

import io.appmetrica.analytics.impl.H0;
import io.appmetrica.analytics.impl.N0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Every field is final, so an instance always runs the same case with the same arguments.
 */
public final class SwitchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 28 falls to the default link-opening
     * branch.
     */
    public final int caseId;

    /**
     * First slot. run() passes it in whatever parameter position each target needs; in case 14,
     * for example, it is the last argument.
     */
    public final Object receiver;

    /**
     * Second slot. It may be null where the branch allows it, as in case 28, which checks it
     * before posting.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * General constructor. The caller picks the case and must fill the slots in the order that
     * case reads them.
     */
    public SwitchRunnable2(Object receiver, Object firstArg, Object secondArg, Object thirdArg, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixed to case 21. The target goes in firstArg and the file in receiver, matching how case 21
     * unpacks them.
     */
    public SwitchRunnable2(com.applovin.impl.sdk.d target, File file, com.applovin.impl.sdk.d.c callback, com.applovin.impl.sdk.d.a options) {
        this.caseId = 21;
        this.firstArg = target;
        this.receiver = file;
        this.secondArg = callback;
        this.thirdArg = options;
    }

    /**
     * Fixed to case 14. The file goes in receiver and the other three fill the remaining slots in
     * order, as case 14 reads them back.
     */
    public SwitchRunnable2(AssetDownloadListener.DownloadError error, DownloadRequest request, AdPayload payload, File file) {
        this.caseId = 14;
        this.firstArg = error;
        this.secondArg = request;
        this.thirdArg = payload;
        this.receiver = file;
    }

    /**
     * Logs the call, then starts the activity only when the intent is non-null. A null intent is
     * dropped without error.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V"); if (intent == null) return; context.startActivity(intent);
    }

    @Override
    public final void run() {
        // The surrounding catch rethrows any throwable unchanged, so checked exceptions from
        // targets leave run() without being declared or wrapped.
        try {
            int id = this.caseId;
            switch (id) {
                case 0:
                    BaseAdLoader$assetDownloadListener$1.a((File) this.receiver, (BaseAdLoader$assetDownloadListener$1) this.firstArg, (DownloadRequest) this.secondArg, (BaseAdLoader) this.thirdArg);
                    return;
                // Schedules an event on a backend named by the cache key. The callback is told
                // whether scheduling succeeded, not whether the event was delivered.
                case 1: {
                    ClientDependencies clientDependencies = (ClientDependencies) this.receiver;
                    CacheKey cacheKey = (CacheKey) this.firstArg;
                    String backendName = cacheKey.key;
                    TransportCallback transportCallback = (TransportCallback) this.secondArg;
                    EventRecord event = (EventRecord) this.thirdArg;
                    // Null check on the dependencies object before its fields are used.
                    clientDependencies.getClass();
                    Logger logger = ClientDependencies.LOGGER;
                    try {
                        BackendClient backend = clientDependencies.transport.getBackend(backendName);
                        // An unregistered backend name is reported to the callback as
                        // IllegalArgumentException rather than thrown, so the callback still hears
                        // back.
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            transportCallback.onResult(new IllegalArgumentException(message));
                        } else {
                            ((TaskRunner) clientDependencies.clock).runTask(new TaskDispatcher(clientDependencies, cacheKey, ((DecoratingBackend) backend).decorate(event), 1));
                            transportCallback.onResult(null);
                        }
                        return;
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        transportCallback.onResult(e);
                        return;
                    }
                }
                case 2:
                    DivParsingHistogramReporterImpl.a((JSONObject) this.receiver, (DivParsingHistogramReporterImpl) this.firstArg, (String) this.secondArg, (String) this.thirdArg);
                    return;
                case 3:
                    DivStateCacheImpl.c((DivStateCacheImpl) this.receiver, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg);
                    return;
                case 4:
                    EventServiceImpl.b((EventServiceImpl) this.receiver, (String) this.firstArg, (Map) this.secondArg, (Map) this.thirdArg);
                    return;
                case 5:
                    G6.a((G6) this.receiver, (Context) this.firstArg, (String) this.secondArg, (com.inmobi.media.z6) this.thirdArg);
                    return;
                case 6:
                    H0.a((H0) this.receiver, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg);
                    return;
                case 7:
                    ImageViewUtils.c((String) this.receiver, (com.applovin.impl.sdk.l) this.firstArg, (ImageView) this.secondArg, (Uri) this.thirdArg);
                    return;
                case 8:
                    InMobiSdk.a((Context) this.receiver, (SdkInitializationListener) this.firstArg, (String) this.secondArg, (JSONObject) this.thirdArg);
                    return;
                case 9:
                    MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) this.receiver, (Activity) this.firstArg, (Context) this.secondArg, (com.applovin.impl.i) this.thirdArg);
                    return;
                case 10:
                    MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) this.receiver, (String) this.firstArg, (String) this.secondArg, (Activity) this.thirdArg);
                    return;
                case 11:
                    MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.receiver, (MediaSourceEventListener) this.firstArg, (MediaSource.MediaPeriodId) this.secondArg, (MediaLoadData) this.thirdArg);
                    return;
                case 12:
                    MediationServiceImpl.d((MediationServiceImpl) this.receiver, (com.applovin.impl.g3) this.firstArg, (Long) this.secondArg, (MaxAdListener) this.thirdArg);
                    return;
                case 13:
                    MraidJsLoader$downloadJs$1$2.b((File) this.receiver, (File) this.firstArg, (AdPayload) this.secondArg, (File) this.thirdArg);
                    return;
                case 14:
                    MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) this.firstArg, (DownloadRequest) this.secondArg, (AdPayload) this.thirdArg, (File) this.receiver);
                    return;
                case 15:
                    N0.a((N0) this.receiver, (String) this.firstArg, (String) this.secondArg, (PluginErrorDetails) this.thirdArg);
                    return;
                case 16:
                    S7.a((String) this.receiver, (S7) this.firstArg, (JSONObject) this.secondArg, (String) this.thirdArg);
                    return;
                // Persists session data: the user id when one is set, custom keys when the map is
                // non-empty, and the rollouts list as JSON in the session's rollouts-state file.
                case 17: {
                    ComponentBuilder componentBuilder = (ComponentBuilder) this.receiver;
                    String sessionId = (String) this.firstArg;
                    Map map = (Map) this.secondArg;
                    List list = (List) this.thirdArg;
                    SessionDataWriter sessionDataWriter = (SessionDataWriter) componentBuilder.sessionWriter;
                    AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) componentBuilder.userId;
                    // Skips the user id write when no id has been set.
                    if (((String) atomicMarkableReference.getReference()) != null) {
                        sessionDataWriter.writeUserId(sessionId, (String) atomicMarkableReference.getReference());
                    }
                    if (!map.isEmpty()) {
                        sessionDataWriter.writeCustomKeys(sessionId, map, false);
                    }
                    if (!list.isEmpty()) {
                        File file = sessionDataWriter.fileProvider.getSessionFile(sessionId, "rollouts-state");
                        if (list.isEmpty()) {
                            SessionDataWriter.discardFile(file, "Rollout state is empty for session: " + sessionId);
                            return;
                        }
                        BufferedWriter bufferedWriter = null;
                        try {
                            // Serializing first means an error from toJson happens before the file
                            // is opened.
                            String json = SessionDataWriter.toJson(list);
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), SessionDataWriter.charset));
                            bufferedWriter.write(json);
                            bufferedWriter.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            SessionDataWriter.deleteFile(file);
                        } finally {
                            // bufferedWriter is still null here if the failure came before it was
                            // created.
                            MiscUtils.closeOrLog(bufferedWriter, "Failed to close rollouts state file.");
                        }
                    }
                    return;
                }
                case 18:
                    VungleInitializer.a((Context) this.receiver, (String) this.firstArg, (VungleInitializer) this.secondArg, (InitCallback) this.thirdArg);
                    return;
                case 19:
                    com.applovin.impl.privacy.cmp.a.f((com.applovin.impl.m0) this.secondArg, (com.applovin.impl.privacy.cmp.a.a_2) this.thirdArg, (com.applovin.impl.privacy.cmp.a) this.receiver, (FormError) this.firstArg);
                    return;
                case 20:
                    AFj1rSDK.f((AFj1rSDK) this.receiver, (Context) this.firstArg, (Runnable) this.secondArg, (AFd1zSDK) this.thirdArg);
                    return;
                case 21:
                    com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) this.firstArg, (File) this.receiver, (com.applovin.impl.sdk.d.c) this.secondArg, (com.applovin.impl.sdk.d.a) this.thirdArg);
                    return;
                case 22:
                    com.applovin.impl.g1.c((com.applovin.impl.g1) this.receiver, (AppLovinNativeAdImpl) this.firstArg, (Activity) this.secondArg, (Uri) this.thirdArg);
                    return;
                case 23:
                    com.applovin.impl.g1.d((com.applovin.impl.g1) this.receiver, (com.applovin.impl.adview.a) this.firstArg, (Activity) this.secondArg, (Uri) this.thirdArg);
                    return;
                case 24:
                    com.applovin.impl.mediation.h.o((com.applovin.impl.mediation.h) this.receiver, (MaxAdapter.OnCompletionListener) this.firstArg, (MaxAdapterInitializationParameters) this.secondArg, (Activity) this.thirdArg);
                    return;
                case 25:
                    com.applovin.impl.mediation.h.g((com.applovin.impl.mediation.h) this.receiver, (MaxAdapterResponseParameters) this.firstArg, (MaxAdFormat) this.secondArg, (Activity) this.thirdArg);
                    return;
                case 26:
                    com.inmobi.media.hd.b((com.inmobi.media.h) this.receiver, (AdConfig) this.firstArg, (com.inmobi.media.id) this.secondArg, (com.inmobi.media.f5) this.thirdArg);
                    return;
                case 27:
                    com.applovin.impl.i2.a((com.applovin.impl.i2) this.receiver, (String) this.firstArg, (com.applovin.impl.h2) this.secondArg, (JSONObject) this.thirdArg);
                    return;
                // Releases an audio track. The finally block still runs the notification and
                // counter update when flush or release throws.
                case 28: {
                    AudioTrack audioTrack = (AudioTrack) this.receiver;
                    com.moloco.sdk.acm.services.e acmServices = (com.moloco.sdk.acm.services.e) this.firstArg;
                    Handler handler = (Handler) this.secondArg;
                    io.bidmachine.media3.exoplayer.audio.i audioInfo = (io.bidmachine.media3.exoplayer.audio.i) this.thirdArg;
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        // The post is skipped when there is nothing to notify or when the
                        // handler's looper thread is no longer alive, because messages posted to a
                        // dead looper are not delivered.
                        if (acmServices != null && handler.getLooper().getThread().isAlive()) {
                            handler.post(new io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e(18, acmServices, audioInfo));
                        }
                        // The counter and the shared object are changed under one lock, so
                        // concurrent releases see consistent counts. With two releases pending,
                        // the first leaves 1, and the second reaches 0 and shuts the object down.
                        synchronized (io.bidmachine.media3.exoplayer.audio.x.j0_2) {
                            int remaining = io.bidmachine.media3.exoplayer.audio.x.l0 - 1;
                            io.bidmachine.media3.exoplayer.audio.x.l0 = remaining;
                            if (remaining == 0) {
                                io.bidmachine.media3.exoplayer.audio.x.k0.shutdown();
                                // Clearing the reference after shutdown leaves no handle to an
                                // object that has already been shut down.
                                io.bidmachine.media3.exoplayer.audio.x.k0 = null;
                            }
                        }
                    }
                    return;
                }
                // Opens a link. The url is either launched directly as a view intent or handed on
                // through p.o, p.r and m.b, and outcomes are reported through deeplinkCallback.
                default: {
                    io.bidmachine.util.f policy = io.bidmachine.util.f.d;
                    io.bidmachine.media3.exoplayer.drm.c taggedHolder = (io.bidmachine.media3.exoplayer.drm.c) this.receiver;
                    Context context = (Context) this.firstArg;
                    Uri uri = (Uri) this.secondArg;
                    io.bidmachine.util.d deeplinkCallback = (io.bidmachine.util.d) this.thirdArg;
                    // taggedHolder is only null-checked and plays no other part in this branch.
                    taggedHolder.getClass();
                    // A null context throws NullPointerException before the callback is ever
                    // called.
                    if (context == null) {
                        throw null;
                    }
                    String url = uri.toString();
                    // A null or empty url string is reported with the policy value, and nothing is
                    // launched.
                    if (url != null && url.length() != 0) {
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext == null) {
                            throw null;
                        }
                        String resolvedUrl = io.bidmachine.util.o.c(url);
                        // If o.c yields null or empty, the branch ends with the same policy
                        // callback.
                        if (resolvedUrl == null || resolvedUrl.length() == 0) {
                            deeplinkCallback.execute(policy);
                            return;
                        }
                        Uri resolvedUri = null;
                        // Parse failures are swallowed. A null result just leaves the flag set
                        // empty.
                        try {
                            resolvedUri = io.bidmachine.util.p.x(resolvedUrl);
                        } catch (Throwable ignored) {
                        }
                        Set flags;
                        // Flags are the pieces derived from the bmcp query parameter, with a
                        // missing parameter treated as an empty string. Pieces are kept only when
                        // StringsKt.S returns false and are collected into a set, so duplicates
                        // collapse.
                        if (resolvedUri == null) {
                            flags = EmptyCollections.EMPTY_SET;
                        } else {
                            String queryParameter = resolvedUri.getQueryParameter("bmcp");
                            Iterable parts = (Iterable) StringsKt.d0(queryParameter == null ? "" : queryParameter, new String[]{"_"}, 0, 6);
                            ArrayList nonBlankParts = new ArrayList<>();
                            for (Object part : parts) {
                                if (!StringsKt.S((String) part)) {
                                    nonBlankParts.add(part);
                                }
                            }
                            flags = CollectionsKt.toSet(nonBlankParts);
                        }
                        // With the lraw flag, the original url is launched, not resolvedUrl.
                        boolean contains = flags.contains("lraw");
                        if (contains) {
                            // rcp also strips the bmcp parameter from the original url before
                            // launch. If that url cannot be parsed, it is used unchanged.
                            if (flags.contains("rcp")) {
                                Uri originalUri = null;
                                try {
                                    originalUri = io.bidmachine.util.p.x(url);
                                } catch (Throwable ignored) {
                                }
                                if (originalUri != null) {
                                    Collection removedKeys = ListFactory.listOf(new String[]{"bmcp"});
                                    removedKeys.getClass();
                                    if (!removedKeys.isEmpty()) {
                                        // Rebuild the query without the listed parameters
                                        Uri.Builder builder = originalUri.buildUpon().clearQuery();
                                        builder.getClass();
                                        io.bidmachine.util.p.b(builder, originalUri, removedKeys);
                                        originalUri = builder.build();
                                        originalUri.getClass();
                                    }
                                    url = originalUri.toString();
                                    url.getClass();
                                }
                            }
                            Uri targetUri = null;
                            try {
                                targetUri = io.bidmachine.util.p.x(url);
                            } catch (Throwable ignored) {
                            }
                            // A url that cannot be parsed is reported with the policy value
                            // instead of being launched.
                            if (targetUri == null) {
                                deeplinkCallback.execute(policy);
                                return;
                            }
                            Object outcome;
                            try {
                                OutcomeCompanion companion = Outcome.Companion;
                                Intent intent = new Intent("android.intent.action.VIEW", targetUri);
                                // This value is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed
                                // when starting an activity from a context that may not be an
                                // Activity.
                                intent.setFlags(268435456);
                                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                                // The callback gets f.c only after startActivity returns without
                                // throwing.
                                deeplinkCallback.execute(io.bidmachine.util.f.c);
                                outcome = Unit.INSTANCE;
                            } catch (Throwable th) {
                                OutcomeCompanion companion = Outcome.Companion;
                                outcome = new OutcomeFailure(th);
                            }
                            if (Outcome.exceptionOrNull(outcome) != null) {
                                deeplinkCallback.execute(policy);
                            }
                            return;
                        }
                        // Without lraw, the result of p.o decides whether resolvedUrl is handled
                        // on a new background thread or on the calling thread.
                        boolean isAsync = io.bidmachine.util.p.o(resolvedUrl);
                        if (isAsync) {
                            // A new single-thread executor is created per call. Calling shutdown
                            // right after execute still lets the submitted task finish, and then
                            // the thread exits.
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new DelegatingRunnable2(applicationContext, resolvedUrl, deeplinkCallback, 17));
                            executor.shutdown();
                        } else {
                            io.bidmachine.util.taskmanager.handler.a mainHandler = io.bidmachine.util.m.a;
                            // On the synchronous path, m.b receives the callback and what p.r
                            // returns for the application context and resolvedUrl.
                            io.bidmachine.util.m.b(io.bidmachine.util.p.r(applicationContext, resolvedUrl), deeplinkCallback);
                        }
                    } else {
                        deeplinkCallback.execute(policy);
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw, and that
        // throw is never reached.
        throw (T) thrown;
    }
}
