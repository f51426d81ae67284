/*
 * Handler on a given Looper that takes messages whose obj is a DRM session id. It looks up the
 * session with that id in a DefaultDrmSessionManager and, for what 2, calls its a(false) when its
 * e field is 0 and its o field is 4.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;
import java.util.Iterator;

public final class DrmSessionHandler extends Handler {

  public final DefaultDrmSessionManager sessionManager;

  public DrmSessionHandler(DefaultDrmSessionManager sessionManager, Looper looper) {
    super(looper);
    this.sessionManager = sessionManager;
  }

  @Override
  public void handleMessage(Message msg) {
    byte[] sessionId = (byte[]) msg.obj;
    // Messages with no session id are ignored.
    if (sessionId == null) {
      return;
    }
    Iterator it = sessionManager.sessions.iterator();
    while(it.hasNext()){
      com.google.android.exoplayer2.drm.b session=(com.google.android.exoplayer2.drm.b) it.next();
      // Ids are compared by content, and the loop stops at the first match whether or not the call
      // is made.
      if (Arrays.equals(session.u, sessionId)) {
        if (msg.what == 2 && session.e == 0 && session.o == 4) {
          Util.castNonNull(session.u);
          session.a(false);
        }
        break;
      }
    }
  }
}
