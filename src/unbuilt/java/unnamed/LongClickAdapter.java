/*
 * Routes a view long click to one of two handlers picked by kind: 0 calls DivActionBinder.d with
 * target as a Function1, and any other value calls com.applovin.impl.adview.b.b with target cast
 * to that type. The handler's boolean is returned as the long-click result.
 */
package unnamed;

import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;

import kotlin.jvm.functions.Function1;

public final class LongClickAdapter implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public LongClickAdapter(Object listener, int i) {
        this.kind = i;
        this.target = listener;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // The stored target must match the cast of its branch; otherwise the long click throws
        // ClassCastException.
        switch (i) {
            case 0:
                return DivActionBinder.d((Function1) obj, view);
            default:
                return com.applovin.impl.adview.b.b((com.applovin.impl.adview.b) obj, view);
        }
    }
}
