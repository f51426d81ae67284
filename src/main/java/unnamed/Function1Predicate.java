/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate, so test returns the function's result
 * for the given object, unboxed to a boolean.
 */
package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class Function1Predicate implements Predicate {
    public final int mode;
    public final Function1 predicate;

    public Function1Predicate(Function1 function, int mode) {
        this.mode = mode;
        this.predicate = function;
    }

    @Override
    public final boolean test(Object obj) {
        // Every mode, including unknown ones, runs the same code: getClass throws
        // NullPointerException when no function was given, and a null or non-Boolean result fails
        // when it is cast and unboxed.
        switch (this.mode) {
            case 1:
                this.predicate.getClass();
                return (Boolean) this.predicate.invoke(obj);
            case 2:
                this.predicate.getClass();
                return (Boolean) this.predicate.invoke(obj);
            case 3:
                this.predicate.getClass();
                return (Boolean) this.predicate.invoke(obj);
            default:
                this.predicate.getClass();
                return (Boolean) this.predicate.invoke(obj);
        }
    }
}
