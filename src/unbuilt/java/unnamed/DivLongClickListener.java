/*
 * Long-press listener for a bound Div view that forwards every long click, with the captured
 * expression, binding context, action binder, view and action list, to DivActionBinder.h.
 */
package unnamed;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivLongClickListener implements View.OnLongClickListener {
    public final Expression expression;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final View view;
    public final List actions;

    public DivLongClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List list) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = divActionBinder;
        this.view = view;
        this.actions = list;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // The boolean from h becomes the consumed flag Android expects from onLongClick; both the
        // captured view and the view Android reports are passed along.
        return DivActionBinder.h(expression, bindingContext, actionBinder, this.view, actions, view);
    }
}
