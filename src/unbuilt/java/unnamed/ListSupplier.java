/*
 * Zero-argument function that, by kind, passes its list to one of two serializer-cache helpers or
 * returns the list itself.
 */
package unnamed;

import io.bidmachine.iab.mraid.MraidAdView;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializersCacheKt;

public final class ListSupplier implements Function0 {
    /**
     * 0 and 1 each pick a helper; any other value returns the list unchanged.
     */
    public final int kind;
    public final List list;

    public ListSupplier(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        List list = this.list;
        switch (i) {
            case 0:
                return SerializersCacheKt.c(list);
            case 1:
                return SerializersCacheKt.f(list);
            default:
                int mraidValue = MraidAdView.u_2;
                return list;
        }
    }
}
