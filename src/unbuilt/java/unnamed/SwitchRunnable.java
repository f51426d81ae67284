/*
 * Carries one deferred call as an opcode plus a target and two arguments, so a single Runnable
 * class can stand for many different posted tasks. run() switches on the opcode, casts the three
 * stored objects to the types that case expects, and makes the call once. Most opcodes forward to
 * a static method, while opcodes 0, 13 and 27 do the work inline. Because each opcode fixes the
 * types of target, arg1 and arg2, the constructor's caller must pair them correctly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.B6;
import com.inmobi.media.Ca;
import com.inmobi.media.Cd;
import com.inmobi.media.Mc;
import com.inmobi.media.Q0;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;
import com.yandex.div.state.DivStateCacheImpl;

import io.appmetrica.analytics.impl.N0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 28 each have their own case in run(); any other value, negatives included, takes
     * the default branch.
     */
    public final int opcode;
    /**
     * Usually the object the call acts on; for opcodes 1, 4, 8 and 26 it is instead passed as the
     * first argument of another class's static method.
     */
    public final Object target;
    /**
     * Each case casts arg1 and arg2 to its own types, and the order in which they reach the callee
     * is not always the stored order: opcode 2 passes arg2 before arg1.
     */
    public final Object arg1;
    public final Object arg2;
    /**
     * Constructor used for opcode 27; its parameters take the timeline before the period id, but
     * the fields store the period id in arg1 and the timeline in arg2, which is how case 27 reads
     * them.
     */
    public SwitchRunnable(com.google.android.exoplayer2.h target, TimelineInfo arg2, MediaSource.MediaPeriodId arg1) {
        this.opcode = 27;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }
    /**
     * General constructor; the opcode comes last and must match the types of the three objects for
     * the case that run() will take.
     */
    public SwitchRunnable(Object target, Object arg1, Object arg2, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    @Override
    public final void run() {
        int opcode = this.opcode;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object target = this.target;
        switch (opcode) {
            // Passes the period's ad group index, ad index and the IOException to
            // handlePrepareError on the ads loader of the AdsMediaSource held by the target.
            case 0:
                com.google.android.exoplayer2.source.ads.a holder = (com.google.android.exoplayer2.source.ads.a) target;
                MediaSource.MediaPeriodId id = (MediaSource.MediaPeriodId) arg1;
                IOException error = (IOException) arg2;
                AdsMediaSource s = holder.b;
                s.adsLoader.handlePrepareError(s, id.adGroupIndex, id.adIndexInAdGroup, error);
                return;
            case 1:
                AnalyticsClient.c((Sdk.SDKError.Reason) target, (String) arg1, (LogEntry) arg2);
                return;
            case 2:
                // The arguments reach the callee as target, arg2, arg1: the load listener is
                // stored in arg1 but passed last.
                AppLovinAdServiceImpl.f((AppLovinAdServiceImpl) target, (AppLovinAd) arg2, (AppLovinAdLoadListener) arg1);
                return;
            case 3:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) target, (AppLovinError) arg1, (AppLovinAdLoadListener) arg2);
                return;
            case 4:
                AssetDownloader.a((DownloadRequest) target, (AssetDownloader) arg1, (AssetDownloadListener) arg2);
                return;
            case 5:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) target, (Format) arg1, (DecoderReuseEvaluation) arg2);
                return;
            case 6:
                BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader) target, (DownloadRequest) arg1, (AssetDownloadListener.DownloadError) arg2);
                return;
            case 7:
                Ca.a((Ca) target, (B6) arg1, (JSONObject) arg2);
                return;
            case 8:
                Cd.a((AdConfig.WebAssetCacheConfig) target, (Cd) arg1, (Context) arg2);
                return;
            case 9:
                CrashlyticsCore.i((CrashlyticsCore) target, (Throwable) arg1, (Map) arg2);
                return;
            case 10:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) target, (Placement) arg1, (Response) arg2);
                return;
            case 11:
                DivStateCacheImpl.a((DivStateCacheImpl) target, (String) arg1, (String) arg2);
                return;
            case 12:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) arg1, (Exception) arg2);
                return;
            case 13:
                IntentHandler handler = (IntentHandler) target;
                Intent intent = (Intent) arg1;
                TaskCompletionSource source = (TaskCompletionSource) arg2;
                // The finally block sets the task's result to null whether handleIntent returns or
                // throws, so anything waiting on the task is released either way; an exception
                // still propagates out of run().
                try {
                    handler.handleIntent(intent);
                    return;
                } finally {
                    source.setResult(null);
                }
            case 14:
                FirebaseMessaging.a((FirebaseMessaging) target, (TaskCompletionSource) arg1, (Store.Token) arg2);
                return;
            case 15:
                com.applovin.impl.sdk.l sdk = (com.applovin.impl.sdk.l) target;
                Bitmap bitmap = (Bitmap) arg1;
                ImageView imageView = (ImageView) arg2;
                ImageViewUtils.f(sdk, bitmap, imageView);
                return;
            case 16:
                LoadOperationState.b((LoadOperationState) target, (UnityAds.UnityAdsLoadError) arg1, (String) arg2);
                return;
            case 17:
                MaxAdViewImpl.l((MaxAdViewImpl) target, (com.applovin.impl.mediation.ads.a.a_2) arg1, (com.applovin.impl.i) arg2);
                return;
            case 18:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) target, (com.applovin.impl.g3) arg1, (MaxAd) arg2);
                return;
            case 19:
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) target, (String) arg1, (MaxError) arg2);
                return;
            case 20:
                // Opcodes 20 to 25 all target MaxUnityAdManager, and each calls a different static
                // method with its own pair of argument types.
                MaxUnityAdManager.g((MaxUnityAdManager) target, (MaxUnityAdManager.Listener) arg1, (AppLovinSdkConfiguration) arg2);
                return;
            case 21:
                MaxUnityAdManager.C((MaxUnityAdManager) target, (MaxAd) arg1, (MaxReward) arg2);
                return;
            case 22:
                MaxUnityAdManager.e((MaxUnityAdManager) target, (String) arg1, (MaxError) arg2);
                return;
            case 23:
                MaxUnityAdManager.E((MaxUnityAdManager) target, (MaxAd) arg1, (String) arg2);
                return;
            case 24:
                MaxUnityAdManager.f((MaxUnityAdManager) target, (MaxAd) arg1, (MaxAd) arg2);
                return;
            case 25:
                MaxUnityAdManager.G((MaxUnityAdManager) target, (MaxAd) arg1, (MaxError) arg2);
                return;
            case 26:
                Mc.a((Q0) target, (Mc) arg1, (InMobiAdRequestStatus) arg2);
                return;
            case 27:
                com.google.android.exoplayer2.h owner = (com.google.android.exoplayer2.h) target;
                TimelineInfo timeline = (TimelineInfo) arg2;
                MediaSource.MediaPeriodId periodId = (MediaSource.MediaPeriodId) arg1;
                // Passes the period ids taken from the timeline info, together with the single
                // period id, to updateMediaPeriodQueueInfo on the object in the owner's c field.
                owner.c.updateMediaPeriodQueueInfo(timeline.getPeriodIds(), periodId);
                return;
            case 28:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) target, (MediaSourceEventListener) arg1, (MediaLoadData) arg2);
                return;
            default:
                // Reached by every opcode outside 0 to 28; target, arg1 and arg2 must then be an
                // N0, a PluginErrorDetails and a String.
                N0.a((N0) target, (PluginErrorDetails) arg1, (String) arg2);
        }
    }
}
