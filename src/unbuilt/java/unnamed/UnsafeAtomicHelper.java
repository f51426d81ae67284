/*
 * Updates an AbstractFuture's waiters, listeners and value fields atomically, and writes a
 * Waiter's fields a and b, all through Unsafe at field offsets resolved once in the static
 * initializer. Each compare-and-set method hands its stored offset to a matching helper class. The
 * two clear methods swap a list head for TOMBSTONE in a retry loop and return the previous head.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * {@link AbstractFutureHelper} based on {@link Unsafe}.
 *
 * <p>Static initialization of this class will fail if the {@link Unsafe} object cannot be
 * accessed.
 */
public final class UnsafeAtomicHelper extends AbstractFutureHelper {
  public static final Unsafe unsafe;
  public static final long valueOffset;
  public static final long waitersOffset;
  public static final long listenersOffset;
  public static final long waiterThreadOffset;
  public static final long waiterNextOffset;

  @Override
  public final boolean compareAndSetWaiters(AbstractFuture future, Waiter oldWaiters, Waiter newWaiters) {
    return WaiterCompareAndSwap.compareAndSwap(unsafe, future, waitersOffset, oldWaiters, newWaiters);
  }

  @Override
  public final boolean compareAndSetListeners(
      AbstractFuture future, Listener oldListeners, Listener newListeners) {
    return ListenerCompareAndSwap.compareAndSwap(unsafe, future, listenersOffset, oldListeners, newListeners);
  }

  @Override
  public final boolean compareAndSetValue(AbstractFuture future, Object expect, Object update) {
    return ValueCompareAndSwap.compareAndSwap(unsafe, future, valueOffset, expect, update);
  }

  @Override
  public final Listener clearListeners(AbstractFuture future) {
    Listener oldHead;
    do {
      // Loops until the head is already TOMBSTONE or a compare-and-set replaces the head just
      // read; after a lost race the head is read again. A head that is already TOMBSTONE is
      // returned as is, with no write.
      oldHead = future.listeners;
    } while (oldHead != Listener.TOMBSTONE && !compareAndSetListeners(future, oldHead, Listener.TOMBSTONE));
    return oldHead;
  }

  @Override
  public final Waiter clearWaiters(AbstractFuture future) {
    // Same loop as clearListeners, applied to the waiters list.
    Waiter oldHead;
    do {
      oldHead = future.waiters;
    } while (oldHead != Waiter.TOMBSTONE && !compareAndSetWaiters(future, oldHead, Waiter.TOMBSTONE));
    return oldHead;
  }

  @Override
  public final void putThread(Waiter waiter, Thread newValue) {
    // putObject is a plain, non-volatile store at the offset of field a.
    unsafe.putObject(waiter, waiterThreadOffset, newValue);
  }

  @Override
  public final void putNext(Waiter waiter, Waiter newValue) {
    unsafe.putObject(waiter, waiterNextOffset, newValue);
  }

  static {
    Unsafe instance;
    try {
      // getUnsafe throws SecurityException when the caller is not loaded by the bootstrap loader.
      // In that case, the instance is obtained through UnsafeActionFactory as a privileged action,
      // and a failure there is rethrown as a runtime exception wrapping its cause.
      instance = Unsafe.getUnsafe();
    } catch (SecurityException tryReflectionInstead) {
      try {
        instance =
            (Unsafe) AccessController.doPrivileged(
                new UnsafeActionFactory());
      } catch (PrivilegedActionException e) {
        throw ExceptionThrowers.throwRuntime("Could not initialize intrinsics", e.getCause());
      }
    }
    try {
      Class<?> abstractFuture = AbstractFuture.class;
      // Fields are looked up by name, so renaming waiters, listeners, value, a or b makes
      // initialization fail with NoSuchFieldException, which is rethrown through ErrorThrower.
      waitersOffset = instance.objectFieldOffset(abstractFuture.getDeclaredField("waiters"));
      listenersOffset = instance.objectFieldOffset(abstractFuture.getDeclaredField("listeners"));
      valueOffset = instance.objectFieldOffset(abstractFuture.getDeclaredField("value"));
      waiterThreadOffset =
          instance.objectFieldOffset(Waiter.class.getDeclaredField("a"));
      waiterNextOffset =
          instance.objectFieldOffset(Waiter.class.getDeclaredField("b"));
      // unsafe is assigned only after every offset has been resolved.
      unsafe = instance;
    } catch (NoSuchFieldException e) {
      throw ErrorThrower.throwWrapped(e);
    }
  }
}
