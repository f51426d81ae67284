/*
 * Abstract Binder that adds IInterface and BinderInterface; its static kind is always 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements BinderInterface, IInterface {
    public static final int kind;

    static {
        kind = 0;
    }
}
