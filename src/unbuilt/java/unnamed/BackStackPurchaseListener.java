/*
 * Waits for the next change to a fragment back stack, then opens a PurchaseFragment for the stored
 * purchase id through the navigator's child fragments. On its first callback the listener removes
 * itself from the manager's listener list, so it acts at most once. The navigator is held weakly;
 * if it has been collected by then, nothing is shown.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.TuplesKt;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class BackStackPurchaseListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    /**
     * Weak so that this registered listener does not keep the navigator alive.
     */
    public final WeakReference<PaymentFragmentNavigator> listenerRef;
    public final PurchaseId purchaseId;

    public BackStackPurchaseListener(FragmentManager fragmentManager,
                                     WeakReference<PaymentFragmentNavigator> listenerRef,
                                     PurchaseId purchaseId) {
        this.fragmentManager = fragmentManager;
        this.listenerRef = listenerRef;
        this.purchaseId = purchaseId;
    }

    @Override
    public void onBackStackChanged() {
        // Fire only once: unregister this listener first.
        ArrayList listeners = fragmentManager.mBackStackChangeListeners;
        if (listeners != null) {
            listeners.remove(this);
        }

        PaymentFragmentNavigator navigator = listenerRef.get();
        if (navigator != null) {
            PurchaseFragment fragment = new PurchaseFragment();
            // The purchase id reaches the new fragment in its arguments bundle under the key
            // purchaseId.
            fragment.setArguments(
                    BundleKt.bundleOf(
                            TuplesKt.to(
                                    "purchaseId",
                                    purchaseId
                            )
                    )
            );

            navigator.commitChildFragment(
                    fragment,
                    new FragmentCommitAction(fragment, 0)
            );
        }
    }
}
