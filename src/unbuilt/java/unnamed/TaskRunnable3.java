/*
 * Packs many unrelated small jobs into one Runnable: kind picks the branch in run(), and payload
 * and auxiliary carry that branch's inputs with types fixed by the kind, so a mismatched pairing
 * fails with ClassCastException only when run. Kinds 15 and 16 act as the worker of a sequential
 * executor, draining a queue owned by the worker object in auxiliary and holding that queue's lock
 * only to change state and take the next task. Other kinds forward results to callbacks, post work
 * to the main thread, or drive the clipboard, notifications, a WebView, a socket client or
 * Firebase Auth. toString gives custom text only for kinds 0, 15 and 16.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.zzat;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;
import com.helpshift.activities.HSMainActivity;
import com.helpshift.log.HSLogger;

import java.io.EOFException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.json.JSONObject;

public final class TaskRunnable3 implements Runnable {
    // selects which task run() performs
    public final int kind;
    /**
     * Meaning depends on kind; for kinds 15 and 16, drainQueue overwrites it with the task
     * currently running and nulls it afterwards, and toString reports that value.
     */
    public Object payload;
    /**
     * Usually the object the job acts on or reports to; for kinds 15 and 16 it is the sequential
     * worker whose queue lock guards its state and runCount.
     */
    public Object auxiliary;

    /**
     * General form; the caller must pair kind with a payload and auxiliary of the types run()
     * casts them to.
     */
    public TaskRunnable3(int kind, Object payload, Object auxiliary) {
        this.kind = kind;
        this.payload = payload;
        this.auxiliary = auxiliary;
    }

    /**
     * Same as the general form, with auxiliary given first.
     */
    public TaskRunnable3(Object auxiliary, Object payload, boolean marker, int kind) {
        this.kind = kind;
        this.auxiliary = auxiliary;
        this.payload = payload;
    }

    /**
     * Only auxiliary, an Executor, is set; payload stays null.
     */
    public TaskRunnable3(Executor executor, int kind) {
        this.kind = kind;
        this.auxiliary = executor;
    }

    /**
     * Fixes kind 24; checkNotEmpty rejects a null or empty app name here at construction, rather
     * than when run() looks the app up.
     */
    public TaskRunnable3(TokenRefresher refresher, String appName) {
        this.kind = 24;
        this.auxiliary = refresher;
        this.payload = Preconditions.checkNotEmpty(appName);
    }

    public TaskRunnable3(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 13 wrapper: the fresh flag starts false and is true only while the wrapped runnable
     * executes.
     */
    public TaskRunnable3(Runnable runnable) {
        this.kind = 13;
        this.auxiliary = new AtomicBoolean(false);
        this.payload = runnable;
    }

    @Override
    public String toString() {
        String str;
        switch (this.kind) {
            // Links a holder carrying the listener in as the new tail of the helper's holder
            // chain, so the helper's text includes the listener.
            case 0:
                ToStringHelper helper = new ToStringHelper(TaskRunnable3.class.getSimpleName());
                ResultListener listener = (ResultListener) this.auxiliary;

                CallbackState holder = new CallbackState(6, false);
                ((CallbackState) helper.holderTail).second = holder;
                helper.holderTail = holder;
                holder.first = listener;
                return helper.toString();
            // While drainQueue is running a task, payload holds it and that task is shown;
            // otherwise worker state codes 1 to 4 map to their names, and any other value prints
            // null.
            case 15:
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((SequentialWorker) this.auxiliary).state;
                switch (state) {
                    case 1:
                        str = "IDLE";
                        break;
                    case 2:
                        str = "QUEUING";
                        break;
                    case 3:
                        str = "QUEUED";
                        break;
                    case 4:
                        str = "RUNNING";
                        break;
                    default:
                        str = "null";
                        break;
                }
                sb.append(str);
                sb.append("}");
                return sb.toString();
            // Same as kind 15, but reads the state from the alternate worker class.
            case 16:
                Runnable runnable2 = (Runnable) this.payload;
                if (runnable2 != null) {
                    return "SequentialExecutorWorker{running=" + runnable2 + "}";
                }
                StringBuilder sb2 = new StringBuilder("SequentialExecutorWorker{state=");
                int state2 = ((SequentialWorkerAlt) this.auxiliary).state;
                switch (state2) {
                    case 1:
                        str = "IDLE";
                        break;
                    case 2:
                        str = "QUEUING";
                        break;
                    case 3:
                        str = "QUEUED";
                        break;
                    case 4:
                        str = "RUNNING";
                        break;
                    default:
                        str = "null";
                        break;
                }
                sb2.append(str);
                sb2.append("}");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. Kind 15 uses SequentialWorker;
     * every other kind lands in the default branch and assumes a SequentialWorkerAlt. On the first
     * pass the worker is claimed by setting state 4 (RUNNING) and bumping runCount. State returns
     * to 1 (IDLE) under the same lock that finds the queue empty, so the empty check and the
     * switch to IDLE are atomic with respect to anything else locking the queue.
     */
    public void drainQueue() {
        switch (this.kind) {
            case 15: {
                boolean hasSetRunning = false;
                boolean interruptedDuringTask = false;
                try {
                    while (true) {
                        ArrayDeque arrayDeque = ((SequentialWorker) this.auxiliary).queue;
                        synchronized (arrayDeque) {
                            // Only the first pass claims the worker; later passes just take the
                            // next task.
                            if (!hasSetRunning) {
                                SequentialWorker sequentialWorker = (SequentialWorker) this.auxiliary;
                                // Another drain already holds this worker, so this one leaves
                                // without touching the queue.
                                if (sequentialWorker.state == 4) {
                                    return;
                                }
                                sequentialWorker.runCount++;
                                sequentialWorker.state = 4;
                                hasSetRunning = true;
                            }
                            // The task is taken under the lock but run after the lock is released,
                            // so enqueuing is not blocked while a task executes.
                            this.payload = (Runnable) ((SequentialWorker) this.auxiliary).queue.poll();
                            if (this.payload == null) {
                                ((SequentialWorker) this.auxiliary).state = 1;
                                return;
                            }
                        }
                        // Clears the interrupt flag before each task so one task's interrupt does
                        // not carry into the next; the outer finally restores it once if any
                        // interrupt was seen.
                        interruptedDuringTask |= Thread.interrupted();
                        try {
                            ((Runnable) this.payload).run();
                        } catch (RuntimeException e) {
                            // A RuntimeException from one task is logged and the loop continues;
                            // an Error is not caught and ends the drain, which run() then handles.
                            SequentialWorker.log.log(Level.SEVERE,
                                    "Exception while executing runnable " + (Runnable) this.payload, e);
                        } finally {
                            // Cleared even when the task fails, so toString stops reporting the
                            // finished task.
                            this.payload = null;
                        }
                    }
                } finally {
                    if (interruptedDuringTask) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Mirrors kind 15 for SequentialWorkerAlt, but catches any Exception and logs through
            // the lazily obtained logger.
            default: {
                boolean hasSetRunning = false;
                boolean interruptedDuringTask = false;
                try {
                    while (true) {
                        ArrayDeque arrayDeque2 = ((SequentialWorkerAlt) this.auxiliary).queue;
                        synchronized (arrayDeque2) {
                            if (!hasSetRunning) {
                                SequentialWorkerAlt sequentialWorkerAlt = (SequentialWorkerAlt) this.auxiliary;
                                if (sequentialWorkerAlt.state == 4) {
                                    return;
                                }
                                sequentialWorkerAlt.runCount++;
                                sequentialWorkerAlt.state = 4;
                                hasSetRunning = true;
                            }
                            this.payload = (Runnable) ((SequentialWorkerAlt) this.auxiliary).queue.poll();
                            if (this.payload == null) {
                                ((SequentialWorkerAlt) this.auxiliary).state = 1;
                                return;
                            }
                        }
                        interruptedDuringTask |= Thread.interrupted();
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Exception e) {
                            SequentialWorkerAlt.lazyLogger.get().log(Level.SEVERE,
                                    "Exception while executing runnable " + (Runnable) this.payload, e);
                        } finally {
                            this.payload = null;
                        }
                    }
                } finally {
                    if (interruptedDuringTask) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Delivers a completed future's outcome to the listener. A failure available through
            // the AbstractFuture fast path is reported without calling getDone; otherwise an
            // ExecutionException is unwrapped to its cause, and any other Throwable is passed on
            // as is.
            case 0:
                ResultListener resultListener = (ResultListener) this.auxiliary;
                ListenableFuture listenableFuture = (ListenableFuture) this.payload;
                if (listenableFuture instanceof AbstractFuture) {
                    Throwable failure = ((AbstractFuture) listenableFuture).tryInternalFastPathGetFailure();
                    if (failure != null) {
                        resultListener.onFailure(failure);
                        return;
                    }
                }
                Object result;
                try {
                    result = FutureUtils.getDone(listenableFuture);
                } catch (ExecutionException e) {
                    resultListener.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    resultListener.onFailure(th);
                    return;
                }
                // Called outside the try, so an exception thrown by onSuccess propagates instead
                // of being reported through onFailure.
                resultListener.onSuccess(result);
                return;
            // Rethrows on whichever thread runs it, with payload as the message and auxiliary as
            // the cause.
            case 1:
                throw new RuntimeException((String) this.payload, (Throwable) this.auxiliary);
            // Replaces the activity's primary clip with the payload string as a single uri-list
            // item labeled text_data.
            case 2:
                ClipData clipData = new ClipData(new ClipDescription("text_data", new String[]{"text/uri-list"}), new ClipData.Item((String) this.payload));
                ((ClipboardManager) ((Activity) this.auxiliary).getSystemService("clipboard")).setPrimaryClip(clipData);
                return;
            // Fires each pending raise in list order. The size is read once, so entries added to
            // the list during firing are not raised in this pass.
            case 3:
                LoginRequest request = (LoginRequest) this.auxiliary;
                ArrayList arrayList = (ArrayList) this.payload;
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object item = arrayList.get(i);
                    i++;
                    PendingRaise pendingRaise = (PendingRaise) item;
                    if (((ToStringHelper) request.logger).isDebugEnabled()) {
                        ((ToStringHelper) request.logger).debug("Raising ".concat(pendingRaise.toString()), null);
                    }
                    pendingRaise.fire();
                }
                return;
            // With preventNetworkOperations set, a StrictMode policy is installed on the current
            // thread that kills the process on any network access, and it is not reset afterwards.
            // Any Throwable from the task is swallowed and is logged only when the tag is loggable
            // at level 6, Log.ERROR.
            case 4:
                RequestTask requestTask = (RequestTask) this.auxiliary;
                if (requestTask.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th) {
                    requestTask.uncaughtThrowableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                        return;
                    }
                    return;
                }
            // Maps the message to a failure reason by exact string match, with any other text
            // giving UNKNOWN; nothing is reported when no listener is set.
            case 5:
                String message = (String) this.payload;
                EventBridge bridge = (EventBridge) this.auxiliary;
                if (bridge.listener != null) {
                    AuthFailureReason reason = AuthFailureReason.UNKNOWN;
                    if ("missing user auth token".equals(message)) {
                        reason = AuthFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
                    } else if ("invalid user auth token".equals(message)) {
                        reason = AuthFailureReason.REASON_INVALID_AUTH_TOKEN;
                    }
                    bridge.listener.onUserAuthenticationFailure(reason);
                    return;
                }
                return;
            // Runs the command as JavaScript in the help-center WebView and ignores its result;
            // when the WebView is missing, the command is logged and dropped.
            case 6:
                String command = (String) this.payload;
                HelpCenterBridge helpCenterBridge = (HelpCenterBridge) this.auxiliary;
                if (helpCenterBridge.webView == null) {
                    HSLogger.d("HelpCenter", "error callHelpcenterApi, webview is null");
                    return;
                }
                HSLogger.d("HelpCenter", "Executing command: " + command);
                helpCenterBridge.webView.evaluateJavascript(command, null);
                return;
            case 7:
                SupportNotifier.showNotification((SupportNotifier) this.auxiliary, (String) this.payload, HSMainActivity.class);
                return;
            // Runs the payload on the main thread inside a kind-13 wrapper: directly when already
            // on the main looper, otherwise posted to a main-looper Handler. Exceptions thrown
            // while wrapping, running inline or posting are caught here; a posted task's own
            // exceptions are caught by the wrapper.
            case 8:
                final MultiRoleHelper multiRoleHelper = (MultiRoleHelper) this.auxiliary;
                Object service = multiRoleHelper.service;
                Runnable runnable = (Runnable) this.payload;
                try {
                    TaskRunnable3 asyncRunnable = new TaskRunnable3(runnable);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        asyncRunnable.run();
                        return;
                    } else {
                        new Handler(Looper.getMainLooper()).post(asyncRunnable);
                        return;
                    }
                } catch (Exception e) {
                    HSLogger.e("HSUIThreader", "Error executing task in UI threader", e);
                    new AtomicBoolean(false);
                    return;
                }
            // While the SDK is inactive, each push increments the stored unread count, for example
            // from 2 to 3; the notification with the alert text is shown in either case.
            case 9:
                SdkContext sdkContext = (SdkContext) this.payload;
                if (!sdkContext.isActive) {
                    UserManager userManager = sdkContext.userManager;
                    int j = userManager.getPushUnreadCount();
                    userManager.store.putInt(j + 1, "push_unread_count");
                }
                sdkContext.notifier.show((String) ((Map) this.auxiliary).get("alert"), true);
                return;
            // Builds an event from the transaction's registration and a query spec for its path,
            // and hands it to the repo.
            case 10:
                Repo repo = (Repo) this.auxiliary;
                TransactionData transactionData = (TransactionData) this.payload;
                repo.o(new ViewUpdateEvent(repo, transactionData.registration, QuerySpec.a(transactionData.path)));
                return;
            // Fetches the unread count for a key while marking that key as in flight. A status
            // from 200 to 299 counts as a fresh answer, so 204 sends fromCache false, while 304 or
            // 500 send true. The count sent is the one the user manager holds after the request,
            // and the in-flight flag is reset in finally, also when the request throws.
            case 11:
                String key = (String) this.payload;
                UnreadCountHandler handler = (UnreadCountHandler) this.auxiliary;
                try {
                    // Creates the key's flag on first use, so the lookups below and in finally
                    // find it.
                    if (!((ConcurrentHashMap) handler.inFlightRequests).containsKey(key)) {
                        ((ConcurrentHashMap) handler.inFlightRequests).put(key, new AtomicBoolean(false));
                    }
                    ((AtomicBoolean) ((ConcurrentHashMap) handler.inFlightRequests).get(key)).compareAndSet(false, true);
                    int status = ((ComponentBuilder) handler.requester).request("sdkx_request_unread_message_count", key);
                    boolean endPoint = status >= 200 && status < 300;
                    HashMap map = new HashMap();
                    map.put("count", ((UserManager) handler.userManager).getUnreadCount());
                    map.put("fromCache", !endPoint);
                    ((EventBridge) handler.eventBridge).sendEvent("receivedUnreadMessageCount", map);
                    return;
                } catch (Exception e) {
                    HSLogger.e("rqUnrdCntHdlr", "Error in fetching unread count from remote", e);
                    return;
                } finally {
                    ((AtomicBoolean) ((ConcurrentHashMap) handler.inFlightRequests).get(key)).set(false);
                }
            // The holder's pending reference is cleared before the task runs, so it is already
            // null during the run and stays null if the task throws.
            case 12:
                ((Holder2) this.auxiliary).pendingTask = null;
                ((RunnableTask) this.payload).run();
                return;
            // The flag reads true only while the runnable executes and is reset in finally.
            // Exceptions, though not Errors, are logged and not rethrown.
            case 13:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.auxiliary;
                try {
                    atomicBoolean.compareAndSet(false, true);
                    ((Runnable) this.payload).run();
                    return;
                } catch (Exception e) {
                    HSLogger.e("SfeWrpRnnble", "Error running operation", e);
                    return;
                } finally {
                    atomicBoolean.compareAndSet(true, false);
                }
            case 14:
                ((DialogPresenter) ((PresenterHolder) this.auxiliary).presenter).show((Activity) this.payload);
                return;
            // Catching Error puts the worker back to IDLE under the queue lock before rethrowing;
            // otherwise drainQueue would leave it marked RUNNING, and every later drain would
            // return at once.
            case 15:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialWorker) this.auxiliary).queue) {
                        ((SequentialWorker) this.auxiliary).state = 1;
                        throw e;
                    }
                }
            // Same recovery as kind 15, for the alternate worker.
            case 16:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialWorkerAlt) this.auxiliary).queue) {
                        ((SequentialWorkerAlt) this.auxiliary).state = 1;
                        throw e;
                    }
                }
            // Collected signals take priority: a non-empty map is sent as a JSON object string.
            // With no signals, a recorded failure message is reported as a failure, and with
            // neither, the success callback receives an empty string.
            case 17:
                SignalCallback signalsCallback = (SignalCallback) this.payload;
                CallbackState signalState = (CallbackState) this.auxiliary;
                HashMap<String, String> hashMap = (HashMap) signalState.first;
                if (hashMap.size() > 0) {
                    signalsCallback.onSignalsCollected(new JSONObject(hashMap).toString());
                    return;
                }
                String failureMessage = (String) signalState.second;
                if (failureMessage == null) {
                    signalsCallback.onSignalsCollected("");
                    return;
                } else {
                    signalsCallback.onSignalsCollectionFailed(failureMessage);
                    return;
                }
            // The registration request is always sent with the stored user parameters; the token
            // itself is registered with the API only when a user is active.
            case 18:
                UserManager manager = (UserManager) this.auxiliary;
                manager.requester.request("sdkx_register_push_token", UserManager.getUserParams(manager.store));
                if (manager.hasActiveUser()) {
                    manager.api.registerPushToken(manager, (String) this.payload, manager.getActiveUserData(), false, new ResultDispatcher(manager, 5));
                    return;
                }
                return;
            // Logs out, and logs any exception instead of propagating it.
            case 19:
                try {
                    ((EncodedQueryRequest) this.payload).logoutUser((LoginRequest) this.auxiliary);
                    return;
                } catch (Exception e) {
                    HSLogger.e("UsrMngr", "Netowrk Error in logging out user", e);
                    return;
                }
            // Handles one incoming text frame. A closed client ignores it, and every accepted
            // frame resets the keep-alive. While a multi-frame message is buffering, the frame is
            // appended as is.
            case 20:
                SocketClient socketClient = (SocketClient) ((CallbackState) this.auxiliary).second;
                String frame = (String) this.payload;
                if (socketClient.closed) {
                    return;
                }
                socketClient.resetKeepAlive();
                if (socketClient.frameBuffer != null) {
                    socketClient.appendFrame(frame);
                    return;
                }
                // a short positive number announces how many frames follow
                int length = frame.length();
                String pendingFrame = frame;
                boolean singleFrame = true;
                // A frame of up to six characters that parses as an integer is a header and is
                // never appended: 3 expects three frames, while 0 or -1 sets nothing. Anything
                // else, such as abc or any seven-character frame, is one complete frame, so the
                // expected count becomes 1 and the frame is appended.
                if (length <= 6) {
                    try {
                        int parseInt = Integer.parseInt(frame);
                        if (parseInt > 0) {
                            socketClient.setExpectedFrameCount(parseInt);
                        }
                        singleFrame = false;
                        pendingFrame = null;
                    } catch (NumberFormatException e) {
                    }
                }
                if (singleFrame) {
                    socketClient.setExpectedFrameCount(1);
                }
                if (pendingFrame == null) {
                    return;
                }
                socketClient.appendFrame(pendingFrame);
                return;
            // An EOFException cause is logged as a plain end of stream, without the throwable;
            // other errors are logged with it. The client's error handling runs in both cases.
            case 21:
                SocketClient failedClient = (SocketClient) ((CallbackState) this.auxiliary).second;
                SocketError socketError = (SocketError) this.payload;
                if (socketError.getCause() == null || !(socketError.getCause() instanceof EOFException)) {
                    failedClient.logger.debug("WebSocket error.", socketError);
                } else {
                    failedClient.logger.debug("WebSocket reached EOF.", (Throwable) null);
                }
                SocketClient.handleError(failedClient);
                return;
            // The callback is held weakly, and once it has been collected the WebView is dropped.
            case 22:
                EventCallback callback = (EventCallback) ((WeakReference) ((CallbackHolder) this.auxiliary).callbackRef).get();
                if (callback == null) {
                    return;
                }
                callback.handleWebView((WebView) this.payload);
                return;
            // Resolves the connected service's version from its JSON reply. When the service is
            // not connected, or the call or the parsing throws, the fallback AppLogger(false, "")
            // is stored instead, and a failure is reported and logged first.
            case 23:
                IgniteAuthComponent igniteAuthComponent = (IgniteAuthComponent) this.auxiliary;
                AppLogger serviceVersion;
                resolved: {
                    if (igniteAuthComponent.isServiceConnected()) {
                        try {
                            String version = igniteAuthComponent.igniteService.version();
                            serviceVersion = StringUtil.parseVersion(new JSONObject(version));
                            break resolved;
                        } catch (Exception e) {
                            Object[] objArr = new Object[2];
                            objArr[0] = "IgniteAuthenticationComponent";
                            MultiTaskHelper.reportError(IgniteError.ONE_DT_GENERAL_ERROR, e);
                            objArr[1] = e.toString();
                            MultiTaskHelper.logFormatted("%s: resolveIgniteServiceVersion : unable to resolve version : %s", objArr);
                        }
                    }
                    serviceVersion = new AppLogger(false, "");
                }
                // Assigned before the post, so the value is set by the time the posted payload
                // task runs.
                igniteAuthComponent.serviceVersion = serviceVersion;

                PostHelper.mainHandler.post((SdkTaskRunnable) this.payload);
                return;
            // Looks up the app by the name checked in the constructor, building FirebaseAuth with
            // the stored settings when there are any. When zzi() returns true, a token refresh is
            // forced, and only failures get a listener: a kind-16 ResultDispatcher bound to this
            // runnable.
            case 24:
                FirebaseApp firebaseApp = FirebaseApp.getInstance((String) this.payload);
                zzat authSettings = FirebaseAuthStore.forApp(firebaseApp).authSettings;
                FirebaseAuth firebaseAuth = authSettings == null ? FirebaseAuth.getInstance(firebaseApp) : FirebaseAuth.zza(firebaseApp, authSettings);
                if (firebaseAuth.zzi()) {
                    Task<GetTokenResult> accessToken = firebaseAuth.getAccessToken(true);
                    TokenRefresher.logger.verbose("Token refreshing started");
                    accessToken.addOnFailureListener(new ResultDispatcher(this, 16));
                    return;
                }
                return;
            case 25:
                AuthTaskHandler.handleResult((AuthTaskHandler) this.payload, (AuthResultHolder) this.auxiliary);
                return;
            // Any kind not matched above reports a verification failure to the payload callbacks,
            // with auxiliary as the exception.
            default:
                ((PhoneAuthProvider.OnVerificationStateChangedCallbacks) this.payload).onVerificationFailed((FirebaseException) this.auxiliary);
                return;
        }
    }
}
