/*
 * Implements many single-method callback interfaces in one class. Each callback forwards to the
 * target given at construction, cast to whatever type that callback needs. Where several kinds
 * share one interface method (handle, apply, invoke, onActivityResult, create), kind picks the
 * body, and unlisted kinds fall to the default branch. A mismatched kind and target only fail with
 * ClassCastException when the callback fires. sendRequest is the one larger body: it POSTs a
 * gzip-compressed JSON batch and maps every outcome to a TransportResponse.
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.appsflyer.internal.connectors.GoogleConnector;
import com.eltenix.analytics.external.analytics.DTDIdentifiersListener;
import com.eltenix.analytics.unitywrapper.IGetterLong;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.ndk.CrashlyticsNdkRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.fenmelio.appconsentv3.ui.ui.geolocation.GeolocationActivity;
import com.fenmelio.appconsentv3.ui.ui.introduction.IntroductionActivity;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.view2.DivImagePreloader;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.H2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DispatchWrapper implements ProviderHandler, OnSuccessListener, OnApplyWindowInsetsListener, Function, DecoderOutputBuffer.Owner, ComponentFactory, Continuation, DTDIdentifiersListener, DivPreloader.Callback, RequirementsWatcher.Listener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, ListenerSet.Event, BinarySearchSeeker.SeekTimestampConverter, ActivityResultCallback, PurchasesResponseListener, FunctionWithThrowable, InputConnectionCompat.OnCommitContentListener {
    // Selects which body runs in the callbacks shared by several kinds.
    public final int kind;
    /**
     * Never reassigned after construction, so every callback on one instance sees the same target.
     */
    public final Object target;

    /**
     * The owner argument is not stored. This form always sets kind 1 with the executor service as
     * the target.
     */
    public DispatchWrapper(ExecutorService executorService, ExecutorOwner owner) {
        this.kind = 1;
        this.target = executorService;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat e(View view, WindowInsetsCompat windowInsetsCompat) {
        return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, windowInsetsCompat);
    }

    public DispatchWrapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // ProviderHandler
    public final void handle(Provider provider) {
        Object obj = this.target;
        // The branches are kinds 0, 1 and 2. Any other kind runs the Crashlytics native-component
        // branch.
        switch (this.kind) {
            case 0:
                AtomicReference reference = ((ComponentSlot) obj).reference;
                // Kind 0 expects the provider to yield null and then clears the slot. Any non-null
                // value goes to Failures.unexpectedValue instead, leaving the reference untouched.
                if (provider.get() == null) {
                    reference.set(null);
                } else {
                    Failures.unexpectedValue();
                }
                return;
            case 1:
                provider.get().getClass();
                throw new ClassCastException();
            case 2:
                ((ComponentSlot) obj).reference.set((ComponentInstance) provider.get());
                return;
            default:
                // Log level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for the tag. The component is stored either way.
                NativeComponentHolder holder = (NativeComponentHolder) obj;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                holder.component.set((CrashlyticsNativeComponent) provider.get());
                return;
        }
    }

    @Override // com.eltenix.analytics.external.analytics.DTDIdentifiersListener
    public final void didReceiveEltenixId(long j) {
        IGetterLong iGetterLong = (IGetterLong) this.target;
        iGetterLong.onResult(j);
    }

    @Override // com.yandex.div.core.DivPreloader.Callback
    public final void finish(boolean z) {
        DivImagePreloader.a((DivImagePreloader.Callback) this.target, z);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        // Kind 5 goes to the AppLovin native-ad call. Every other kind goes to H2.c with a
        // UsageStatsManager argument.
        switch (this.kind) {
            case 5:
                return AppLovinNativeAdImpl.u((NativeAdTarget) this.target, (com.applovin.impl.m5) obj);
            default:
                return H2.c((io.appmetrica.analytics.impl.p2) this.target, (UsageStatsManager) obj);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Object obj2 = this.target;
        // obj is the listener being notified and the target is the payload. Kinds 16 to 22 pick
        // the matching Player.Listener method, and any other kind reports a video size change.
        switch (this.kind) {
            case 16:
                ((Player.Listener) obj).onMediaMetadataChanged((MediaMetadata) obj2);
                return;
            case 17:
                ((Player.Listener) obj).onAudioAttributesChanged((AudioAttributes) obj2);
                return;
            case 18:
                ((Player.Listener) obj).onTrackSelectionParametersChanged((TrackSelectionParameters) obj2);
                return;
            case 19:
                ((Player.Listener) obj).onCues((CueGroup) obj2);
                return;
            case 20:
                ((Player.Listener) obj).onMediaMetadataChanged(((com.google.android.exoplayer2.a) obj2).b.P);
                return;
            case 21:
                ((Player.Listener) obj).onMetadata((Metadata) obj2);
                return;
            case 22:
                ((Player.Listener) obj).onDeviceInfoChanged((DeviceInfo) obj2);
                return;
            default:
                ((Player.Listener) obj).onVideoSizeChanged((VideoSize) obj2);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        DownloadManager.b((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // com.google.android.exoplayer2.decoder.DecoderOutputBuffer.Owner
    public final void releaseOutputBuffer(DecoderOutputBuffer decoderOutputBuffer) {
        ((OutputBufferDecoder) this.target).releaseOutputBuffer((DecodedOutputBuffer) decoderOutputBuffer);
    }

    @Override // com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        // The seek target is a FLAC sample number taken from the stream metadata, not a time
        // value.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    /**
     * Returns a TransportResponse made of the status code, a redirect URL and the next-request
     * delay in milliseconds. A failure to connect gives 500 and a failure while writing the body
     * gives 400, with no exception thrown. Errors from reading the status or the response body
     * propagate as IOException.
     */
    public final TransportResponse sendRequest(TransportRequest request) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        URL url = (URL) request.url;
        String concat = "TRuntime.".concat("CctTransportBackend");
        // Log level 4 is Log.INFO, so the target URL is logged only when info logging is enabled
        // for the tag.
        if (Log.isLoggable(concat, 4)) {
            Log.i(concat, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so the 3xx branch below can hand the Location
        // back to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) request.apiKey;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Resources close in reverse order, gzip stream first, which writes the gzip trailer
        // before the response code is read. The writer is only flushed, so the flush at the end
        // must happen before that close.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            IndexedNodeFilterImpl indexedNodeFilterImpl = backend.encoder;
            LogBatch batch = (LogBatch) request.payload;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            EncoderConfig config = (EncoderConfig) indexedNodeFilterImpl.config;
            JsonEncoderWriter writer = new JsonEncoderWriter(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            writer.add(batch);
            writer.finish();
            writer.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            AppUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            // Every other IOException during the write, timeouts included, is reported as 400
            // rather than as a connection failure.
            AppUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        // Not inside the try, so an exception here propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        String concat2 = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(concat2, 4)) {
            Log.i(concat2, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        AppUtils.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        AppUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects. Other 3xx codes take the non-200 branch. A
        // missing Location header makes new URL throw MalformedURLException, which the caller
        // receives as an IOException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new TransportResponse(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        } else {
            // The body is decompressed only when the response Content-Encoding is exactly "gzip".
            // Otherwise the raw stream is parsed.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                return new TransportResponse(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).nextRequestMillis);
            }
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        AndroidPlatform.b((AndroidPlatform) this.target, (AppSetIdInfo) obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 25 goes to the geolocation screen. Every other kind goes to the introduction
        // screen.
        switch (this.kind) {
            case 25:
                GeolocationActivity.i((GeolocationActivity) this.target, (ActivityResult) obj);
                return;
            default:
                IntroductionActivity.l((IntroductionActivity) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        AccessibleInputLayout layout = (AccessibleInputLayout) this.target;
        TextView textView = layout.textView;
        // Acts only when a text view exists and its input type is 0, which is InputType.TYPE_NULL.
        if (textView == null || textView.getInputType() != 0) {
            return;
        }
        View view = layout.accessibilityView;
        // The value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is IMPORTANT_FOR_ACCESSIBILITY_NO.
        // The view is therefore hidden from accessibility services while touch exploration is on
        // and shown again when it turns off.
        int i = 1;
        if (z) {
            i = 2;
        }
        WeakHashMap viewMap = ViewCompat.a;
        view.setImportantForAccessibility(i);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // The preceding task is ignored. The callable's result must be a Task, or the cast throws.
        return (Task) ((Callable) this.target).call();
    }

    @Override // ComponentFactory
    public final Object create(ComponentBuilder componentBuilder) {
        // Kind 9 delegates to the NDK registrar. Every other kind builds Crashlytics here.
        switch (this.kind) {
            case 9:
                return CrashlyticsNdkRegistrar.a((CrashlyticsNdkRegistrar) this.target, componentBuilder);
            default:
                CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) this.target;
                int i = CrashlyticsRegistrar.d;
                long currentTimeMillis = System.currentTimeMillis();
                // Dependencies come from the component builder. The three executors are looked up
                // by the registrar's qualifier keys a, b and c.
                FirebaseCrashlytics init = FirebaseCrashlytics.init((FirebaseApp) componentBuilder.get(FirebaseApp.class), (FirebaseInstallationsApi) componentBuilder.get(FirebaseInstallationsApi.class), componentBuilder.getProvider(CrashlyticsNativeComponent.class), componentBuilder.getProvider(AnalyticsDependency.class), componentBuilder.getProvider(InteropDependency.class), (ExecutorService) componentBuilder.getQualified(crashlyticsRegistrar.a), (ExecutorService) componentBuilder.getQualified(crashlyticsRegistrar.b), (ExecutorService) componentBuilder.getQualified(crashlyticsRegistrar.c));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                // Only an init longer than 16 ms is logged. For example, 16 ms logs nothing and 17
                // ms logs a message carrying the elapsed time. The instance is returned either
                // way.
                if (currentTimeMillis2 > 16) {
                    String concatLong = CommonUtils.concatLong(currentTimeMillis2, "Initializing Crashlytics blocked main for ", " ms");
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", concatLong, null);
                    }
                }
                return init;
        }
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Passes the billing result and purchase list straight to the connector.
        GoogleConnector.a((GoogleConnector) this.target, billingResult, list);
    }
}
