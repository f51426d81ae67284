/*
 * Serves as a many-role callback in which the int type picks the role and target holds the one
 * collaborator that role needs. Each interface method casts target to its own expected type, so a
 * method must only be called on an instance built for that role, or the cast fails. The
 * constructor, visit and then branch on type, while the other methods rely on target alone. Roles
 * include copying a stream to a file through a pooled buffer, starting an age-signals request,
 * untracking queries or marking tracked queries complete, opening a file channel, rescheduling a
 * token refresh with backoff, and chaining task results for token and reCAPTCHA flows.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.firebase_auth_api.zzaiw;
import com.google.android.gms.internal.firebase_auth_api.zzajc;
import com.google.android.gms.internal.playcore_age_signals.zzo;
import com.google.android.gms.internal.playcore_age_signals.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.auth.internal.zzbv;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResultDispatcher implements ResourceReleaser, IndexUpdateHandler, ChannelSource, PathVisitor, Continuation, SignInMethodQueryResult, OnFailureListener, AgeSignalsChecker {
    /**
     * Chooses the branch in the int constructor, visit and then; the typed constructors fix it to
     * 19, 9, 12 or 11.
     */
    public final int type;
    /**
     * Role-specific collaborator; after the (int, boolean) constructor it stays null until
     * assigned.
     */
    public Object target;

    public ResultDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 3:
                // Type 3 builds its own target: a cached thread pool whose threads come from a
                // NamedThreadFactory2 sharing a counter that starts at 0.
                AtomicInteger atomicInteger = new AtomicInteger(0);
                ExecutorService newCachedThreadPool =
                        Executors.newCachedThreadPool(new NamedThreadFactory2(4, atomicInteger));
                // getClass() acts as a null check, throwing NullPointerException before the pool
                // is stored.
                newCachedThreadPool.getClass();
                this.target = newCachedThreadPool;
                return;
            default:
                // Every other type gets an empty ConcurrentHashMap as target.
                this.target = new ConcurrentHashMap();
        }
    }

    @Override
    public void release() {
    }

    /**
     * Copies the whole InputStream into file using a 65536-byte array borrowed from the BufferPool
     * target; true means end of stream was reached and the file was closed, false means an
     * IOException occurred.
     */
    @Override
    public final boolean encode(Object data, File file, BufferOptions options) {
        InputStream inputStream = (InputStream) data;
        BufferPool arrayPool = (BufferPool) this.target;
        byte[] byteArray = (byte[]) arrayPool.get(byte[].class, 65536);
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    // read returns -1 at end of stream; otherwise only the bytes actually read are
                    // written, so a short final chunk is not padded.
                    int read = inputStream.read(byteArray);
                    if (read != -1) {
                        outputStream.write(byteArray, 0, read);
                    } else {
                        outputStream.close();
                        return true;
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for this tag.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                return false;
            }
        } finally {
            // Runs on success, failure and unchecked exceptions alike: the stream is closed with
            // errors ignored, and the buffer always goes back to the pool, so it must not be used
            // after this method returns.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                }
            }
            arrayPool.put(byteArray);
        }
    }

    @Override
    public final Task checkAgeSignals(EmptyRbNode fromParcel) {
        // Fails with code -2 when the client has no service and with -6 when zzr.zza for the
        // context is below 82380000; both are logged and returned as already-failed tasks rather
        // than thrown.
        AgeSignalsClient ageSignalsClient = (AgeSignalsClient) this.target;
        zzo service = ageSignalsClient.client;
        if (service == null) {
            AgeSignalsClient.LOGGER.zza("onError(%d)", -2);
            return Tasks.forException(new AgeSignalsFailure(-2));
        } else if (zzr.zza(ageSignalsClient.context) < 82380000) {
            AgeSignalsClient.LOGGER.zza("onError(%d)", -6);
            return Tasks.forException(new AgeSignalsFailure(-6));
        } else {
            // The same TaskCompletionSource is given to zzt and twice to the request, and its task
            // is returned, so the outcome depends on whoever completes that source.
            TaskCompletionSource source = new TaskCompletionSource();
            service.zzt(new AgeSignalsRequestTask(ageSignalsClient, source, source, fromParcel), source);
            return source.getTask();
        }
    }

    @Override
    public final void e(TaggedDispatcher listener) {
        // target must be a WindowManager; the listener receives its current default display.
        listener.onDefaultDisplayChanged(((WindowManager) target).getDefaultDisplay());
    }

    @Override
    public final Object visit(Path path, Object tag, Object obj) {
        switch (type) {
            case 1:
                // Type 1: target is a SyncTracker whose listenProvider is a ListenerRegistrar. At
                // the root path, or when the sync point has no complete view, every query view is
                // removed; otherwise only the complete view's query is.
                SyncPointState syncPoint = (SyncPointState) tag;
                Void accumulator = (Void) obj;
                SyncTracker tracker = (SyncTracker) this.target;
                ListenerRegistrar repo = (ListenerRegistrar) tracker.listenProvider;
                if (path.isEmpty() || !syncPoint.hasCompleteView()) {
                    Iterator it = syncPoint.getQueryViews().iterator();
                    while (it.hasNext()) {
                        QuerySpec unfiltered = ((QueryViewState) it.next()).querySpec;
                        QuerySpec listenQuery = SyncTracker.toListenQuery(unfiltered);
                        // untrackQuery gets the unfiltered spec while unlisten gets the spec
                        // derived by toListenQuery, so both forms of the query are handled for
                        // each view.
                        tracker.untrackQuery(unfiltered);
                        repo.unlisten(listenQuery);
                    }
                    // Returns null in every case, so nothing is carried between visited nodes.
                    return null;
                }
                QuerySpec unfiltered2 = syncPoint.getCompleteView().querySpec;
                QuerySpec listenQuery2 = SyncTracker.toListenQuery(unfiltered2);
                tracker.untrackQuery(unfiltered2);
                repo.unlisten(listenQuery2);
                return null;
            default:
                // Default type: tag maps keys to TrackOverride entries and target is a
                // TrackedQueryStore. Each entry not yet complete is saved again as a copy with
                // complete set to true, keeping id, query spec, lastUse and active; entries
                // already complete are not saved.
                Map map = (Map) tag;
                Void mapAccumulator = (Void) obj;
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    TrackOverride trackOverride = (TrackOverride) ((Map.Entry) it2.next()).getValue();
                    if (!trackOverride.complete) {
                        ((TrackedQueryStore) this.target).save(new TrackOverride(trackOverride.id, trackOverride.querySpec,
                                trackOverride.lastUse, true, trackOverride.active));
                    }
                }
                return null;
        }
    }

    @Override
    public final FileChannel getChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
        // getStatSize returns -1 when the descriptor is not a regular file with a known size;
        // otherwise the channel comes from an AutoCloseInputStream, so closing the stream also
        // closes the descriptor.
        if (parcelFileDescriptor.getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        // The descriptor is closed before ErrorHelper.fail is called; null is returned only if
        // fail returns normally.
        parcelFileDescriptor.close();
        ErrorHelper.fail(parcelFileDescriptor, "Not a file: ");
        return null;
    }

    @Override // com.google.firebase.auth.SignInMethodQueryResult
    public final List getSignInMethods() {
        // target must already hold the sign-in method list for this role.
        return (List) this.target;
    }

    @Override
    public void onFailure(Exception exc) {
        // Only network failures reschedule the refresh; any other exception is ignored here.
        if (exc instanceof FirebaseNetworkException) {
            TokenRefreshScheduler.LOGGER.v("Failure to refresh token; scheduling refresh after failure");
            TokenRefreshScheduler scheduler = (TokenRefreshScheduler) ((TaskRunnable3) this.target).auxiliary;
            // Example: 120 becomes 240, 480 becomes 960, 960 stays 960, and an unexpected value
            // such as 45 resets to 30; the int copy is used only for matching, while the stored
            // long is what gets doubled.
            int seconds = (int) scheduler.delaySeconds;
            long j;
            // Double the delay up to 960 seconds; any other value resets it to 30
            if (seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480) {
                j = seconds != 960 ? 30 : 960;
            } else {
                j = 2 * scheduler.delaySeconds;
            }
            scheduler.delaySeconds = j;
            // nextRefreshMillis is computed from the new delay, so it matches the delay passed to
            // postDelayed below.
            long currentTimeMillis =
                    DefaultClock.getInstance().currentTimeMillis() + (scheduler.delaySeconds * 1000);
            scheduler.nextRefreshMillis = currentTimeMillis;
            TokenRefreshScheduler.LOGGER.v(HttpMethods.concat(currentTimeMillis, "Scheduling refresh for "));
            scheduler.handler.postDelayed(scheduler.refreshRunnable, scheduler.delaySeconds * 1000);
        }
    }

    @Override
    public Object then(Task task) {
        Task forException2;
        int type2 = this.type;
        // Type 14 is tested first, then 18, then 19; every other type falls through to the
        // enrollment-response branch.
        if (type2 != 14) {
            Task task2 = null;
            if (type2 != 18) {
                if (type2 != 19) {
                    // Other types: target is a FirebaseAuth. A failed task is passed on as a
                    // failed task carrying the same exception, which must be non-null.
                    if (!task.isSuccessful()) {
                        task2 = Tasks.forException(
                                Preconditions.checkNotNull(task.getException()));
                    } else {
                        zzaiw response = (zzaiw) task.getResult();
                        // Only a zzajc response is accepted; its zzf, zze and zza values must be
                        // non-empty or checkNotEmpty throws, and the results of zzc, zzb and zzd
                        // are not kept.
                        if (response instanceof zzajc) {
                            zzajc enrollmentResponse = (zzajc) response;
                            Object defaultValue = MultiPurposeObject.DEFAULT;
                            String sharedSecretKey = Preconditions.checkNotEmpty(enrollmentResponse.zzf());
                            String hashAlgorithm = Preconditions.checkNotEmpty(enrollmentResponse.zze());
                            enrollmentResponse.zzc();
                            enrollmentResponse.zzb();
                            enrollmentResponse.zzd();
                            String sessionInfo = Preconditions.checkNotEmpty(enrollmentResponse.zza());
                            FirebaseAuth firebaseAuth = (FirebaseAuth) this.target;
                            // The checks below throw before the result task is built if any value
                            // is empty or firebaseAuth is null.
                            MultiPurposeObject totpSecret = new MultiPurposeObject(22);
                            Preconditions.checkNotEmpty(sessionInfo, "sessionInfo cannot be empty.");
                            Preconditions.checkNotNull(firebaseAuth, "firebaseAuth cannot be null.");
                            Preconditions.checkNotEmpty(sharedSecretKey,
                                    "sharedSecretKey cannot be empty. This is required to generate QR code URL.");
                            Preconditions.checkNotEmpty(hashAlgorithm, "hashAlgorithm cannot be empty.");
                            forException2 = Tasks.forResult(totpSecret);
                        } else {
                            // Any other response type goes to Failures.raise with its class name
                            // in the message; null is returned only if raise returns.
                            Failures.raise(
                                    TextJoiner.join("Response should be an instance of StartTotpMfaEnrollmentResponse but was ",
                                            response.getClass().getName(), "."));
                            forException2 = null;
                        }
                        return forException2;
                    }
                } else if (task.isSuccessful()) {
                    // Type 19: target is the RecaptchaAction, executed on the RecaptchaTasksClient
                    // that the task produced.
                    task2 = ((RecaptchaTasksClient) task.getResult())
                            .executeTask((RecaptchaAction) this.target);
                } else {
                    Exception exc =
                            Preconditions.checkNotNull(task.getException());
                    // A RecaptchaConfigException is logged at info level (4) and turned into a
                    // successful task with an empty string; any other exception stays a failed
                    // task.
                    if (exc instanceof RecaptchaConfigException) {
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i("RecaptchaHandler",
                                    "Ignoring error related to fetching recaptcha config - "
                                            + exc.getMessage());
                        }
                        task2 = Tasks.forResult("");
                    } else {
                        task2 = Tasks.forException(exc);
                    }
                }
                return task2;
            } else if (!task.isSuccessful()) {
                Log.e("RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - "
                                + Preconditions.checkNotNull(task.getException())
                                .getMessage() + "\n\n Failing open with a fake token.");
                return ((RxChain) this.target).callWithToken("NO_RECAPTCHA");
            } else {
                return ((RxChain) this.target)
                        .callWithToken((String) task.getResult());
            }
        } else {
            // Type 14: target is a FirebaseUser; the token from the GetTokenResult must be
            // non-null and is passed with null action code settings to the FirebaseAuth instance
            // obtained from the user's zza() value.
            return FirebaseAuth.getInstance(((FirebaseUser) this.target).zza())
                    .zza((ActionCodeSettings) null, Preconditions.checkNotNull(
                            ((GetTokenResult) task.getResult()).getToken()));
        }
    }

    /**
     * Leaves target null; it must be assigned before any method that reads it is called.
     */
    public ResultDispatcher(int type, boolean unused) {
        this.type = type;
    }

    public ResultDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type 19 for the reCAPTCHA branch of then; the handler is only null-checked and is not
     * kept.
     */
    public ResultDispatcher(zzbv recaptchaHandler, RecaptchaAction recaptchaAction) {
        this.type = 19;
        this.target = recaptchaAction;
        Objects.requireNonNull(recaptchaHandler);
    }

    /**
     * Fixes type 9 with duplicateFixer as target.
     */
    public ResultDispatcher(DuplicateFixer duplicateFixer, CryptoKeyHolder oldEncoder, MultiPurposeObject fileSource, MultiPurposeObject newEncoder) {
        this.type = 9;
        this.target = duplicateFixer;
    }

    /**
     * Type 12; getClass() null-checks parcelUnwrapper before it becomes target.
     */
    public ResultDispatcher(ParcelUnwrapper parcelUnwrapper, CryptoKeyHolder cryptoKeyHolder) {
        this.type = 12;
        parcelUnwrapper.getClass();
        this.target = parcelUnwrapper;
    }

    /**
     * Type 11; response is null-checked the same way before it becomes target.
     */
    public ResultDispatcher(PendingResponse response) {
        this.type = 11;
        response.getClass();
        this.target = response;
    }
}
