/*
 * Static future helpers. The catching and transform variants create a derived future, register it
 * as a listener on the input through an executor wrapped by ExecutorUtils, and return it so it
 * reacts when the input completes. The rest build already completed futures, wrap a pending future
 * in a listener holding it as delegate, and read a finished future's value while keeping the
 * thread's interrupt status.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class FutureUtils {
  public static AsyncTransformFuture catching(ListenableFuture input, Class exceptionType, Callback callback, Executor executor) {
    int initState = CatchingFutureBase.initState;
    AsyncTransformFuture future = new AsyncTransformFuture(input, exceptionType, callback);
    // The derived future is itself the listener, so it runs on the wrapped executor once the input
    // completes.
    input.addListener(future, ExecutorUtils.wrapExecutor(executor, future));
    return future;
  }

  /**
   * Never blocks: a future that is not yet done skips get entirely and its formatted message is
   * passed to d0.m.
   */
  public static Object getUninterruptibly(Future future) {
    try {
      if (future.isDone()) {
        boolean interrupted = false;
        // Retries get after each InterruptedException, remembering it and restoring the thread's
        // interrupt flag once a result or another exception arrives, so the caller still sees the
        // interrupt.
        while (true) {
          Object result;
          try {
            result = future.get();
          } catch (InterruptedException e) {
            interrupted = true;
            continue;
          } catch (Throwable thrown) {
            if (interrupted) {
              Thread.currentThread().interrupt();
            }
            throw thrown;
          }
          if (interrupted) {
            Thread.currentThread().interrupt();
          }
          return result;
        }
      }
      io.bidmachine.media3.extractor.ts.d0.m(MessageFormatter.format("Future was expected to be done: %s", future));
      return null;
    } catch (Throwable thrown) {
      // Checked exceptions from get, such as ExecutionException, escape unwrapped through rethrow.
      throw rethrow(thrown);
    }
  }

  public static FailedFuture immediateFailedFuture(Exception exception) {
    // getClass makes a null exception throw NullPointerException before any future is created.
    exception.getClass();
    FailedFuture future = new FailedFuture();
    future.setException(exception);
    return future;
  }

  public static ImmediateFuture immediateFuture(Object value) {
    // Null values share the single ImmediateFuture.NULL instance; any other value gets a new
    // future.
    return value == null
        ? ImmediateFuture.NULL
        : new ImmediateFuture(value);
  }

  public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
    // Done futures are returned unwrapped; pending ones get a wrapper that stores the delegate and
    // listens on it with the direct executor.
    if (future.isDone()) {
      return future;
    } else {
      NonCancellationFuture wrapper = new NonCancellationFuture();
      wrapper.delegate = future;
      future.addListener(wrapper, DirectExecutor.INSTANCE);
      return wrapper;
    }
  }

  public static AsyncTransformFuture2 transform(ListenableFuture input, ResultFunction function, Executor executor) {
    int initState = TransformFutureBase.initState;
    // A null function throws NullPointerException here, before any listener is attached.
    function.getClass();
    AsyncTransformFuture2 future = new AsyncTransformFuture2(input, function);
    input.addListener(future, ExecutorUtils.wrapExecutor(executor, future));
    return future;
  }

  public static TransformFuture applyAsync(ListenableFuture input, Callback function, Executor executor) {
    int initState = TransformFutureBase.initState;
    // Unlike transform, this variant null-checks the executor rather than the function.
    executor.getClass();
    TransformFuture future = new TransformFuture(input, function);
    input.addListener(future, ExecutorUtils.wrapExecutor(executor, future));
    return future;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
