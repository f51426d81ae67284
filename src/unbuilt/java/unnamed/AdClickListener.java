/*
 * A click listener that forwards each click, with the clicked view, to one of two static methods
 * on the held ad view object. The action code fixed at construction picks the method.
 */
package unnamed;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {

    public final int action;

    public final com.applovin.impl.r adView;

    public AdClickListener(com.applovin.impl.r adView, int i) {
        this.action = i;
        this.adView = adView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only action 0 takes the b route. Every other value, including negatives, goes to a.
        switch (this.action) {
            case 0:
                com.applovin.impl.r.b(this.adView, view);
                break;
            default:
                com.applovin.impl.r.a(this.adView, view);
                break;
        }
    }
}
