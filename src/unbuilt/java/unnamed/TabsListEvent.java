/*
 * One list-carrying object that serves four listener interfaces, with kind choosing how invoke
 * uses the list. Kinds 1 and 2 deliver it as cues to two player listener types, kind 3 only
 * null-checks the listener, and any other value passes the list and listener to a static helper.
 * getTabs ignores kind and passes the list to DivTabsBinder.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.List;

public final class TabsListEvent implements BaseDivTabbedCardUi.Input, ListenerSet.Event, io.bidmachine.media3.common.util.g, yads.of1 {

    public final int kind;
    public final List tabs;

    public TabsListEvent(io.bidmachine.media3.exoplayer.analytics.a analytics, List list) {
        // This form always sets kind 3.
        this.kind = 3;
        this.tabs = list;
    }

    @Override
    public List getTabs() {
        return DivTabsBinder.b(tabs);
    }

    @Override
    public void invoke(Object listener) {
        int k = kind;
        List list = tabs;
        switch (k) {
            case 1:
                ((Player.Listener) listener).onCues(list);
                return;
            case 2:
                ((io.bidmachine.media3.common.m0) listener).onCues(list);
                return;
            case 3:
                ((io.bidmachine.media3.exoplayer.analytics.b) listener).getClass();
                return;
            default:
                yads.un0.a(list, (yads.we2) listener);
        }
    }

    public TabsListEvent(List list, int kind) {
        this.kind = kind;
        this.tabs = list;
    }
}
