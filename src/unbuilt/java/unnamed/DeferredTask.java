/*
 * A Runnable holding a target, a byte code and a kind. On run, kind 0 passes target and code to
 * one static helper and any other kind to a second, with target cast to that helper's parameter
 * type.
 */
package unnamed;

import com.inmobi.media.A0;

public final class DeferredTask implements Runnable {
   public final int kind;
   public final Object target;
   public final byte code;

   public DeferredTask(Object target, byte code, int kind) {
      this.kind = kind;
      this.target = target;
      this.code = code;
   }

   @Override
   public final void run() {
      int currentKind = this.kind;
      byte currentCode = this.code;
      Object currentTarget = this.target;
      switch(currentKind) {
      case 0:
         com.inmobi.media.yc.a((com.inmobi.media.yc)currentTarget, currentCode);
         return;
      default:
         com.inmobi.media.z0.a((A0)currentTarget, currentCode);
      }
   }
}
