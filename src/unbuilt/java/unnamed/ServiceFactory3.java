/*
 * Supplier whose get() result depends on the kind fixed at construction. It yields a session
 * manager value, a new DefaultLoadControl, an exception, a new media3 object, a random id string,
 * or a frame processor factory built by reflection.
 */
package unnamed;

import android.util.Base64;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;

import java.util.Objects;

public final class ServiceFactory3 implements ValueSupplier {
  public final int kind;

  public ServiceFactory3(int kind) {
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return DefaultPlaybackSessionManager.a();
      case 1:
        return new DefaultLoadControl();
      case 2:
        // Kind 2 always throws IllegalStateException.
        throw new IllegalStateException();
      case 3:
        return new io.bidmachine.media3.exoplayer.h();
      case 4:
        // Twelve random bytes encode to 16 Base64 characters with no padding; flags 10 are
        // URL_SAFE (8) plus NO_WRAP (2), so there is no newline, '+' or '/'.
        byte[] bytes = new byte[12];
        io.bidmachine.media3.exoplayer.analytics.h.i.nextBytes(bytes);
        return Base64.encodeToString(bytes, 10);
      default:
        // Kinds above 4 or below 0 load the builder class by name; any reflection failure is
        // passed to ExceptionUtil.throwWrapped.
        io.bidmachine.media3.exoplayer.video.j result = null;
        try {
          Class<?> builderClass = Class.forName("io.bidmachine.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
          Object builder = builderClass.getConstructor().newInstance();
          Object factory = builderClass.getMethod("build").invoke(builder);
          result = (io.bidmachine.media3.exoplayer.video.j) Objects.requireNonNull(factory);
        } catch (Exception e) {
          ExceptionUtil.throwWrapped(e);
        }
        return result;
    }
  }
}
