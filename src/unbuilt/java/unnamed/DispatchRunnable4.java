/*
 * Runs one of twenty-one unrelated background jobs, chosen by an integer task id fixed at
 * construction and applied to a single untyped payload. Callers pair each id with a payload of the
 * matching type, because run casts the payload without checking and a mismatch fails with a
 * ClassCastException. The jobs include draining a reference queue, settling a sheet, purging
 * pending database writes, closing or reconnecting an idle connection, syncing stored failure
 * logs, user polling and logout, showing the soft keyboard, a WebSocket handshake, a socket write
 * loop, binding a remote service and layering an image background.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.helpshift.log.HSLogger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 20, including the 21 set by the
     * no-argument constructor, takes the default branch.
     */
    public final int taskId;
    /**
     * Object the selected branch casts to its own type; it stays null when the no-argument
     * constructor is used.
     */
    public Object payload;

    @Override
    public final void run() {
        switch (this.taskId) {
            default: {
                // Every unmatched task id hands the payload to Finisher.finish, so a no-argument
                // instance passes null here.
                Finisher.finish((Finisher)this.payload);
                return;
            }
            case 0: {
                MultiRoleHelper multiRoleHelper = (MultiRoleHelper)this.payload;
                // This loop runs until the thread is interrupted. Each entry taken from the queue
                // is passed to releaseEntry.
                while (true) {
                    try {
                        // ReferenceQueue.remove blocks until a reference is enqueued, so this
                        // thread sleeps between entries rather than spinning.
                        multiRoleHelper.releaseEntry((WeakEntry)((ReferenceQueue)multiRoleHelper.tertiary).remove());
                        continue;
                    }
                    catch (InterruptedException interruptedException) {
                        // Restores the interrupt flag that the blocking remove cleared, so the
                        // owner of the thread can still see the interruption after the loop ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 1: {
                SideSheetState sideSheetState = (SideSheetState)this.payload;
                // The pending flag is cleared before anything else, so a new settle request can be
                // posted while this one runs.
                sideSheetState.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)sideSheetState.sheet;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.M;
                // While the drag helper exists and h() reports true, settle is called again with
                // the same view; only otherwise is L checked and C applied.
                if (viewDragHelper != null && viewDragHelper.h()) {
                    sideSheetState.settle(sideSheetState.view);
                    return;
                }
                if (bottomSheetBehavior.L != 2) return;
                bottomSheetBehavior.C(sideSheetState.view);
                return;
            }
            case 2: {
                Repo repo = ((FirebaseDatabase)this.payload).repo;
                RepoLogger logger = repo.j;
                if (logger.isDebugEnabled()) {
                    logger.log("Purging writes", null);
                }
                ServerSyncState syncState = repo.o;
                // Runs a DispatchCallable with mode 2 on the sync state's runner and passes the
                // returned list to repo.m before the listeners are notified.
                repo.m((List)((OperationRunner)syncState.runner).execute(new DispatchCallable(syncState, 2)));
                repo.a(Path.e, -25);
                RealtimeConnection connection = repo.c;
                ArrayList outstandingWrites = connection.outstandingWrites;
                HashMap listenWrites = connection.listenWrites;
                // Each listen entry receives a write_canceled event before the map is cleared, so
                // no listener is dropped without being told.
                for (ListenEntry listenEntry : (Collection<ListenEntry>)listenWrites.values()) {
                    listenEntry.listener.fireEvent("write_canceled", null);
                }
                int size = outstandingWrites.size();
                int index = 0;
                // The size is read once before the loop, so every write present at this point gets
                // one write_canceled callback before the list is cleared.
                while (index < size) {
                    Object write = outstandingWrites.get(index);
                    index++;
                    ((ParamsBundle)write).callback.fireEvent("write_canceled", null);
                }
                listenWrites.clear();
                outstandingWrites.clear();
                // connectionRequested is reset only when the connection reports no pending
                // requests; a reconnect is scheduled either way.
                if (!connection.hasPendingRequests()) {
                    connection.connectionRequested = false;
                }
                connection.scheduleReconnect();
                return;
            }
            case 3: {
                SdkCore.sdk.config.listener = (ListenerType)this.payload;
                return;
            }
            case 4: {
                RxChain.current = (ChangeSubscriber)this.payload;
                return;
            }
            case 5: {
                ((LoginCallback)((CallbackState)this.payload).callback).onLoginSuccess();
                return;
            }
            case 6: {
                UnreadCountHandler handler = (UnreadCountHandler)this.payload;
                try {
                    // If another sync has already set the shared flag, this run returns at once;
                    // this branch only reads the flag.
                    if (((AtomicBoolean)handler.syncing).get()) {
                        Log.d((String)"MgrFailLog", (String)"Migration failure log sync already in progress. Skipping.");
                        return;
                    }
                    // A missing preference yields an empty string, which the next check treats as
                    // nothing to send.
                    String failureLogs = ((SharedPreferences)handler.prefs).getString("failure_logs", "");
                    if (StringUtils.isEmpty(failureLogs)) {
                        Log.d((String)"MgrFailLog", (String)"Migration failure logs are empty. Skipping.");
                        return;
                    }
                    // The stored text is parsed as one JSON object and wrapped in a one-element
                    // array for posting; a parse error lands in the catch below and is only
                    // logged.
                    JSONObject logObject = new JSONObject(failureLogs);
                    UnreadCountHandler.handleResponse(handler, UnreadCountHandler.postLogs(handler, new JSONArray().put(logObject), UnreadCountHandler.getNetwork(handler)));
                    return;
                }
                catch (Exception exception) {
                    HSLogger.e((String)"MgrFailLog", (String)"Migration failure logs sync failed", (Throwable)exception);
                }
                return;
            }
            case 7: {
                RealtimeConnection connection = (RealtimeConnection)this.payload;
                // The timer reference is cleared first because this callback is that timer firing.
                connection.idleTimeout = null;
                long l = System.currentTimeMillis();
                // Idle means connected with more than 60000 ms since lastActivity; with
                // lastActivity at 1,000,000 a time of 1,060,001 closes the connection, while
                // 1,060,000 does not, because the comparison is strict.
                if (connection.isConnected() && l > connection.lastActivity + 60000L) {
                    connection.closeConnection("connection_idle");
                    return;
                }
                // A connection that is not connected, or not yet idle, falls through to
                // scheduleReconnect.
                connection.scheduleReconnect();
                return;
            }
            case 8: {
                PollingTask pollingTask = (PollingTask)this.payload;
                pollingTask.apply(((RequestBuilder)pollingTask.builder).createRequest("sdkx_polling", UserManager.getUserParams(((UserManager)pollingTask.userManager).user)));
                return;
            }
            case 9: {
                ResponseTask responseTask = (ResponseTask)this.payload;
                responseTask.handler.handle(responseTask);
                return;
            }
            case 10: {
                ((ResultListener)this.payload).onResult(null);
                return;
            }
            case 11: {
                ((ErrorListener)this.payload).onError(null);
                return;
            }
            case 12: {
                PollingJob pollingJob = (PollingJob)this.payload;
                MultiTaskHelper multiTaskHelper = (MultiTaskHelper)pollingJob.target;
                UserManager userManager = ((SdkCore)multiTaskHelper.target).userManager;
                // Polling continues, with the job rescheduling itself, only while the current user
                // is an IdentityType; any other user ends the chain by setting polling to false
                // and done to true.
                if (userManager.user instanceof IdentityType) {
                    userManager.pollForData();
                    pollingJob.schedule();
                    return;
                }
                HSLogger.d((String)"UsrMngr", (String)"User is not of identity type, not polling for data");
                pollingJob.polling = false;
                pollingJob.done = true;
                return;
            }
            case 13: {
                UserManager userManager = (UserManager)this.payload;
                // Logout happens only when neither a login nor a re-login is pending at the moment
                // this runs.
                if (!userManager.loginPending.get() && !userManager.reloginPending.get()) {
                    HSLogger.d((String)"UsrMngr", (String)"logging out user, since it doesn't re-login");
                    userManager.logout(false);
                    return;
                }
                HSLogger.d((String)"UsrMngr", (String)"Not logging out. User relogined");
                return;
            }
            case 14: {
                Reference reference = (WeakReference)this.payload;
                // A cleared reference means the target has already been collected, so there is
                // nothing to release.
                if (reference.get() == null) return;
                ((Releasable)reference.get()).release();
                return;
            }
            case 15: {
                View view = (View)this.payload;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            }
            case 16: {
                SocketConnection connection = (SocketConnection)this.payload;
                try {
                    Socket socket = connection.createSocket();
                    // The socket is stored under the connection's lock so the state check and the
                    // assignment cannot interleave with another thread changing state.
                    synchronized (connection) {
                        connection.socket = socket;
                        // If state has become 5 while the socket was being created, the new socket
                        // is closed and cleared and the handshake is skipped; the finally block
                        // still calls disconnect.
                        if (connection.state == 5) {
                            try {
                                connection.socket.close();
                            }
                            catch (IOException iOException) {
                                throw new RuntimeException(iOException);
                            }
                            connection.socket = null;
                            return;
                        }
                    }
                    DataInputStream inputStream = new DataInputStream(socket.getInputStream());
                    OutputStream outputStream = socket.getOutputStream();
                    // The handshake request is written in full before any response byte is read.
                    outputStream.write(connection.handshake.getHandshakeBytes());
                    // Read the handshake response line by line until an empty line ends it.
                    byte[] line = new byte[1000];
                    ArrayList lines = new ArrayList<>();
                    int finished = 0;
                    int position = 0;
                    while (finished == 0) {
                        int read = inputStream.read();
                        if (read == -1) {
                            throw new HandshakeException("Connection closed before handshake was complete");
                        }
                        // Each byte goes into a 1000-byte line buffer; a line ends only at LF
                        // directly preceded by CR, so for "HTTP/1.1 101\r\n" the LF at index 13 is
                        // checked against the CR at index 12.
                        byte current = line[position] = (byte)read;
                        int next = position + 1;
                        if (current == 10) {
                            position--;
                            if (line[position] == 13) {
                                // The whole buffer is decoded, including unused zero bytes, and
                                // trim removes those zeros along with the CR and LF, so a bare
                                // CRLF trims to an empty string and ends the header block.
                                String text = new String(line, SocketConnection.charset);
                                if (text.trim().equals("")) {
                                    finished = 1;
                                } else {
                                    lines.add(text.trim());
                                }
                                line = new byte[1000];
                                position = 0;
                                continue;
                            }
                        }
                        // A line that fills all 1000 bytes without a CRLF is rejected instead of
                        // growing the buffer.
                        if (next == 1000) {
                            String text = new String(line, SocketConnection.charset);
                            throw new HandshakeException("Unexpected long line in handshake: " + text);
                        }
                        position = next;
                    }
                    // The first collected line is the status line; it is verified and removed so
                    // only header lines remain.
                    String statusLine = (String)lines.get(0);
                    HandshakeBuilder.verifyStatusLine(statusLine);
                    lines.remove(0);
                    HashMap headers = new HashMap<>();
                    int count = lines.size();
                    int index = 0;
                    while (index < count) {
                        Object header = lines.get(index);
                        index++;
                        // Splitting on the first ": " only keeps values that contain ": " intact;
                        // a line without the separator has no parts[1] and is caught below as a
                        // general connection error.
                        String[] parts = ((String)header).split(": ", 2);
                        String name = parts[0];
                        Locale locale = Locale.US;
                        // Names and values are lowercased with Locale.US so verifyHeaders can
                        // compare them without case issues or locale-specific rules.
                        headers.put(name.toLowerCase(locale), parts[1].toLowerCase(locale));
                    }
                    HandshakeBuilder.verifyHeaders(headers);
                    SocketWriter writer = connection.writer;
                    // The output channel, the reader's input stream and state 3 are set before the
                    // writer's thread starts and the open event is dispatched, so both sides find
                    // them in place.
                    writer.channel = Channels.newChannel(outputStream);
                    connection.reader.inputStream = inputStream;
                    connection.state = 3;
                    connection.writer.thread.start();
                    CallbackState callbackState = connection.callback;
                    ((EventDispatcher)callbackState.callback).executor.execute(new WebSocketEventRunnable(0, callbackState));
                    connection.reader.startReading();
                }
                catch (HandshakeException handshakeException) {
                    // Handshake failures are passed on as they are, while any other error is
                    // wrapped in a HandshakeException that carries the original as cause.
                    connection.callback.notifyError(handshakeException);
                }
                catch (Throwable throwable) {
                    connection.callback.notifyError(new HandshakeException("error while connecting: " + throwable.getMessage(), throwable));
                }
                finally {
                    // disconnect runs on every exit from this branch, including after startReading
                    // returns.
                    connection.disconnect();
                }
                return;
            }
            case 17: {
                SocketWriter writer = (SocketWriter)this.payload;
                int n = 0;
                try {
                    // take blocks until a buffer is queued; an interrupt during that wait throws
                    // InterruptedException and ends the branch without draining.
                    while (!writer.stopped && !Thread.interrupted()) {
                        ByteBuffer buffer = (ByteBuffer)writer.queue.take();
                        writer.channel.write(buffer);
                    }
                    // After a normal stop, only the buffers queued at this moment are written; for
                    // example, with 3 pending, exactly 3 are taken, and later additions are left
                    // in the queue.
                    int pending = writer.queue.size();
                    while (n < pending) {
                        ByteBuffer buffer = (ByteBuffer)writer.queue.take();
                        writer.channel.write(buffer);
                        ++n;
                    }
                }
                catch (IOException iOException) {
                    HandshakeException handshakeException = new HandshakeException("IO Exception", iOException);
                    SocketConnection connection = writer.connection;
                    connection.callback.notifyError(handshakeException);
                    // disconnect is called only when the connection is in state 3, but cleanup
                    // runs after every write failure.
                    if (connection.state == 3) {
                        connection.disconnect();
                    }
                    connection.cleanup();
                }
                catch (InterruptedException interruptedException) {
                    // interrupted: stop writing
                }
                return;
            }
            case 18: {
                ((Holder)this.payload).task.run();
                return;
            }
            case 19: {
                Object lock = ((IgniteServiceConnector)this.payload).lock;
                // The whole bind attempt happens under the connector's lock, so concurrent
                // attempts on this connector run one at a time.
                synchronized (lock) {
                    Intent intent = new Intent();
                    intent.setClassName(((IgniteServiceConnector)this.payload).packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService");
                    IgniteServiceConnector connector = (IgniteServiceConnector)this.payload;
                    Context context = connector.context;
                    // Without a context no bind is attempted and nothing is reported.
                    if (context != null) {
                        try {
                            context.bindService(intent, connector, 1);
                        }
                        catch (Throwable throwable) {
                            Object[] objectArray = new Object[]{throwable};
                            com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k)MultiTaskHelper.analyticsWrapper.target;
                            if (logger != null) {
                                logger.e("Failed to bind IgniteRemoteService", objectArray);
                            }
                            // Every bind failure is logged when a logger is present, but only
                            // failures whose message is null or lacks "Too many bind requests" are
                            // reported as errors.
                            if (throwable.getMessage() == null || !throwable.getMessage().contains("Too many bind requests")) {
                                MultiTaskHelper.reportError(IgniteErrorCode.ONE_DT_GENERAL_ERROR, ExecutorUtils.wrapError(throwable, IgniteErrorType.IGNITE_SERVICE_UNAVAILABLE));
                            }
                        }
                    }
                }
                return;
            }
            case 20: {
                ColorDrawable colorDrawable = new ColorDrawable(-16777216);
                BackdropImageView imageView;
                BitmapDrawable bitmapDrawable = new BitmapDrawable((imageView = ((Wrapper)this.payload).imageView).getResources(), imageView.bitmap);
                // The solid color layer sits under the bitmap layer, so the color shows through
                // any transparent parts of the bitmap.
                imageView.setBackground(new LayerDrawable(new Drawable[]{colorDrawable, bitmapDrawable}));
                return;
            }
        }
    }

    public DispatchRunnable4() {
        // With no payload given, run goes to the default branch and passes null to
        // Finisher.finish.
        this.taskId = 21;
    }

    public DispatchRunnable4(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }
}
