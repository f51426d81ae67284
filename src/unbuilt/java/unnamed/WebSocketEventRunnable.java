/*
 * Runs one of two connection events on whichever thread executes it, taking the connection from
 * state.second. Type 0 handles opening: it cancels the pending connect timeout without
 * interrupting it, marks the connection connected, logs at debug level and calls onOpened. Any
 * other type logs at debug level and passes the connection to the static onClosed.
 */
package unnamed;

public final class WebSocketEventRunnable implements Runnable {
    public final CallbackState state;
    public final int type;

    public WebSocketEventRunnable(int type, CallbackState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final void run() {
        int type = this.type;
        CallbackState state = this.state;
        switch (type) {
            case 0:
                ((WebSocketConnection) state.second).connectTimeout.cancel(false);
                WebSocketConnection connection = (WebSocketConnection) state.second;
                connection.connected = true;
                if (connection.logger.logsDebug()) {
                    connection.logger.debug("websocket opened", (Throwable) null);
                }
                connection.onOpened();
                return;
            default:
                WebSocketConnection checkedConnection = (WebSocketConnection) state.second;
                WebSocketConnection closedConnection = (WebSocketConnection) state.second;
                if (checkedConnection.logger.logsDebug()) {
                    closedConnection.logger.debug("closed", (Throwable) null);
                }
                WebSocketConnection.onClosed(closedConnection);
                return;
        }
    }
}
