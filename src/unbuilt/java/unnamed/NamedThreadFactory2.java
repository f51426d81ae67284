/*
 * Makes threads in one of five styles chosen by kind. The name field holds a thread name for kinds
 * 0 to 3 and a shared counter otherwise.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
   public final int kind;
   public final Serializable name;

   public NamedThreadFactory2(int kind, Serializable name) {
      this.kind = kind;
      this.name = name;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      int currentKind = this.kind;
      Serializable currentName = this.name;
      switch(currentKind) {
      case 0:
         String threadName = (String)currentName;
         Thread thread = new Thread(runnable, threadName);
         // Priority 10 is the highest Java thread priority; kind 2 builds the same thread without
         // raising its priority.
         thread.setPriority(10);
         return thread;
      case 1:
         return Util.c((String)currentName, runnable);
      case 2:
         return new Thread(runnable, (String)currentName);
      case 3:
         return yads.sb3.a((String)currentName, runnable);
      default:
         // Any other kind, negative ones included, casts name to AtomicInteger, so successive
         // threads get 0, 1, 2 and so on, combined with a fixed prefix.
         int threadIndex = ((AtomicInteger)currentName).getAndIncrement();
         return new Thread(runnable, CommonUtils.appendInt(threadIndex, "tracer-io-ru.rustore.sdk.pay-"));
      }
   }
}
