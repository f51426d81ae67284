/*
 * One class serves several callback and helper roles. It keeps a single untyped value and a kind
 * tag, set per constructor: 9 for a value converter, 6 for a storage directory, 5 for an event
 * configuration. Each method casts value to the type it expects, so only the method matching the
 * constructed kind works, and others throw ClassCastException. The init callbacks drive a retry
 * loop on the shared InitManager: failures lengthen the delay and repost the init runnable, while
 * success resets the delay, cancels the pending runnable and clears the startup directory.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.os.StatFs;

import com.explorestack.protobuf.Struct;
import com.moloco.sdk.internal.publisher.TimestampUtils;

import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.EventErrorLogMessage;
import io.bidmachine.InitCallback;
import io.bidmachine.InitManager;
import io.bidmachine.InitTask;
import io.bidmachine.MultiTaskRunnable;
import io.bidmachine.TrackEventType;
import io.bidmachine.core.AdLogger;
import io.bidmachine.core.MainHandler;
import io.bidmachine.core.RequestCallback;
import io.bidmachine.core.RequestMethod;
import io.bidmachine.internal.StartupStorage;
import io.bidmachine.media3.common.audio.SharedUtils;
import io.bidmachine.media3.exoplayer.source.ValueConverter;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.rendering.internal.screenshot.ScreenshotCallback;
import io.bidmachine.rendering.internal.view.FinishListener;
import io.bidmachine.rendering.internal.view.ViewBundle;
import io.bidmachine.util.ViewUtils;
import io.bidmachine.util.file.StorageStats;
import io.bidmachine.util.gradient.ShaderProvider;
import io.bidmachine.utils.ErrorInfo;

import java.io.File;

import kotlinx.coroutines.CancellableContinuationImpl;

import unnamed.IntLogMessage;
import unnamed.Result;
import unnamed.ResultCompanion;
import unnamed.RetryScheduledMessage;

public class MultiTypeHolder implements ScreenshotCallback, FinishListener, RequestCallback, ShaderProvider {
    public Object value;
    /**
     * Chooses the onFinish branch. Kind 0 resumes a continuation, and every other kind treats
     * value as a ViewBundle.
     */
    public final int kind;

    public MultiTypeHolder() {
        this.kind = 9;
        this.value = new ValueConverter(23);
    }

    public MultiTypeHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeHolder(File storageDir) {
        this.kind = 6;
        this.value = storageDir;
    }

    public MultiTypeHolder(AdExtension.EventConfiguration eventConfig) {
        this.kind = 5;
        // The protobuf default instance is stored as null, so sendEvent's null check treats an
        // unset configuration as absent.
        this.value = eventConfig != AdExtension.EventConfiguration.getDefaultInstance() ? eventConfig : null;
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 0: {
                // This is the same continuation that onScreenshot resumes with a bitmap; on finish
                // it resumes with null instead.
                CancellableContinuationImpl continuation = (CancellableContinuationImpl) value;
                ResultCompanion companion = Result.companion;
                continuation.resumeWith(null);
                break;
            }
            default: {
                // The primary view is detached and the secondary one disposed, in that order.
                ViewBundle view = (ViewBundle) value;
                ViewUtils.detach(view.primary);
                ViewUtils.dispose(view.secondary);
                break;
            }
        }
    }

    @Override
    public Shader getShader(boolean enabled) {
        // The enabled flag does not change the result; the stored shader is returned as is.
        return (Shader) this.value;
    }

    public StorageStats readStorageStats() {
        try {
            // Total and available byte counts come from StatFs on the stored directory. Any
            // failure, including a missing path or a wrong value type, yields null instead of
            // throwing.
            StatFs stat = new StatFs(((File) this.value).getAbsolutePath());
            return new StorageStats(stat.getTotalBytes(), stat.getAvailableBytes());
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public void onFail(Object error) {
        ErrorInfo throwable = (ErrorInfo) error;
        InitManager listener = ((InitTask) this.value).manager;
        long delay = 0L;
        // Backoff applies only while the manager has no entries. Otherwise the delay stays 0, the
        // runnable is reposted immediately and the callback is not told.
        if (listener.entries.isEmpty()) {
            // Exponential backoff for the retry, capped at 128 seconds.
            if (listener.retryDelay <= 0) {
                listener.retryDelay = 2000;
            } else {
                // Successive failures give 2000, 4000, 8000, 16000, 32000, 64000, then 128000 ms.
                // Every failure after that stays at 128000.
                listener.retryDelay *= 2;
                if (listener.retryDelay >= 128000) {
                    listener.retryDelay = 128000;
                }
            }
            delay = listener.retryDelay;
            AdLogger.log(new RetryScheduledMessage(delay));
            InitCallback adViewCallback = listener.callback;
            if (adViewCallback != null) {
                adViewCallback.onFail(throwable);
            }
        }
        MultiTaskRunnable loadTask = listener.initRunnable;
        // The init runnable is always reposted and the event finish recorded with the error,
        // whatever the branch taken above.
        MainHandler.handler.postDelayed(loadTask, delay);
        listener.eventTracker.eventFinish(TrackEventType.InitLoading, null, null, throwable);
    }

    public Float toFloatOrNull(Object floatValue) {
        if (floatValue != null) {
            ValueConverter converter = (ValueConverter) this.value;
            // Converters are tried in order: float, then integer widened to float, then the string
            // form parsed. "2.5" gives 2.5f, and "abc" logs the NumberFormatException and returns
            // null.
            Float tmpFloat = converter.asFloat(floatValue);
            if (tmpFloat != null) return tmpFloat;

            Integer tmpInt = converter.asInteger(floatValue);
            if (tmpInt != null) return tmpInt.floatValue();

            String stringValue = toStringOrNull(floatValue);
            if (stringValue != null) {
                try {
                    return Float.valueOf(stringValue);
                } catch (Exception e) {
                    AdLogger.error(e);
                    return null;
                }
            }
        }
        return null;
    }

    public String toStringOrNull(Object stringValue) {
        if (stringValue == null) {
            return null;
        }

        ValueConverter converter = (ValueConverter) this.value;

        // The converter's string form takes priority. String.valueOf is the fallback, and an
        // exception from toString is logged and turned into null.
        String tmpString = converter.asString(stringValue);
        if (tmpString != null) return tmpString;

        try {
            return String.valueOf(stringValue);
        } catch (Exception e) {
            AdLogger.error(e);
            return null;
        }
    }

    @Override
    public void onScreenshot(Bitmap screenshotBitmap) {
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.value;
        ResultCompanion companion = Result.companion;
        // Resumes the waiting continuation with the captured bitmap, so the suspended capture
        // receives it as its result.
        continuation.resumeWith(screenshotBitmap);
    }

    @Override
    public void onSuccess(Object unused) {
        InitManager listener = ((InitTask) this.value).manager;

        InitResponse initResponse = (InitResponse) unused;
        // Resetting the delay to 0 makes the next failure start the backoff again at 2000 ms.
        listener.retryDelay = 0L;

        MultiTaskRunnable loadTask = listener.initRunnable;
        // Removes any pending retry of the init runnable, so a retry posted earlier does not run
        // after this success.
        MainHandler.handler.removeCallbacks(loadTask);

        InitCallback adViewCallback = listener.callback;
        if (adViewCallback != null) {
            adViewCallback.onSuccess(initResponse);
        }
        listener.eventTracker.eventFinish(TrackEventType.InitLoading, null, null, null);

        StartupStorage cacheHolder = listener.startupStorage;
        try {
            ResultCompanion companion = Result.companion;
            // The startup directory under the app files dir is created if needed, then passed to
            // deleteRecursively. Any failure in this cleanup is swallowed, so success handling is
            // already complete.
            File files = new File(cacheHolder.context.getFilesDir(), "bm/quality/startup");
            files.mkdirs();
            SharedUtils.deleteRecursively(files);
        } catch (Throwable ignored) {
            ResultCompanion companion = Result.companion;
        }
    }

    public static boolean sendEvent(AdExtension.EventConfiguration eventConfig, int action, boolean billable, long startTime, long finishTime, AdsType adType, String network, Double price, Struct customParams, ErrorInfo error) {
        try {
            // Returns true only when the configuration exists, lists the action and has a
            // non-empty URL, and the request is issued without throwing. Every other path returns
            // false, and any throwable is logged.
            if (eventConfig != null && eventConfig.getActionsList().contains(action)) {
                String url = eventConfig.getUrl();
                if (url != null && url.length() != 0) {
                    if (error == null) {
                        // The log message differs depending on whether an error is attached.
                        AdLogger.log(new IntLogMessage(action, 9));
                    } else {
                        AdLogger.log(new EventErrorLogMessage(action, error, 1));
                    }
                    SDKEvent.Builder builder = SDKEvent.newBuilder().setAction(action).setBillable(billable)
                            .setContext(eventConfig.getContext())
                            .setStartTime(TimestampUtils.toTimestamp(startTime))
                            .setFinishTime(TimestampUtils.toTimestamp(finishTime));
                    if (adType != null) {
                        // Optional fields are set only when present. A null or empty network and a
                        // null price, type or params leave those fields unset.
                        builder.setAdType(SharedUtils.toStringValue(adType.name()));
                    }
                    if (network != null && network.length() != 0) {
                        builder.setNetwork(SharedUtils.toStringValue(network));
                    }
                    if (price != null) {
                        builder.setPrice(price);
                    }
                    if (customParams != null) {
                        builder.setCustomParams(customParams);
                    }
                    if (error != null) {
                        io.bidmachine.protobuf.sdk.Error.Builder errorBuilder = io.bidmachine.protobuf.sdk.Error.newBuilder();
                        io.bidmachine.protobuf.sdk.Error.Data data = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                .setCode(error.code).setDescription(error.description).build();
                        io.bidmachine.protobuf.sdk.Error.Builder errorWithData = errorBuilder.setError(data);
                        // Only one level of cause is sent: the error's reason is added, but not
                        // that reason's own reason.
                        ErrorInfo reason = error.reason;
                        if (reason != null) {
                            io.bidmachine.protobuf.sdk.Error.Data reasonData = io.bidmachine.protobuf.sdk.Error.Data.newBuilder()
                                    .setCode(reason.code).setDescription(reason.description).build();
                            errorWithData.setReason(reasonData);
                        }
                        builder.setError(errorWithData);
                    }
                    // The event goes out as a POST of the built SDKEvent through ApiRequest. True
                    // is returned once the request is issued, without waiting for a response.
                    new ApiRequest.Builder<>().url(url).setMethod(RequestMethod.Post)
                            .setDataBinder(new ApiRequest.ApiEventDataBinder()).setRequestData(builder.build())
                            .request();
                    return true;
                }
            }
        } catch (Throwable t) {
            AdLogger.error(t);
        }
        return false;
    }
}
