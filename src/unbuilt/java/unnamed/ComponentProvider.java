/*
 * Defers building one object until get() is called. The kind picks a static factory, and the
 * stored target is cast to that factory's argument type. Kind 0 expects a ViewGroup, kind 1 a
 * DivParsingHistogramReporter, and any other kind a TextView; a mismatched target throws
 * ClassCastException.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.div.core.dagger.DivStorageModule;
import com.yandex.div.core.state.DefaultDivStateChangeListener;
import com.yandex.div.core.view2.spannable.SpannedTextBuilder;
import com.yandex.div.histogram.DivParsingHistogramReporter;

public final class ComponentProvider implements ObjectProvider {

    public final int kind;
    public final Object target;

    public ComponentProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                return DefaultDivStateChangeListener.a((ViewGroup) target);
            case 1:
                return DivStorageModule.a((DivParsingHistogramReporter) target);
            // Every kind other than 0 or 1 lands here.
            default:
                return SpannedTextBuilder.b((TextView) target);
        }
    }
}
