/*
 * Drives the screens of a payment flow by pushing child fragments into the child fragment manager
 * of parentFragment, each with its arguments in a Bundle. Most show methods build a fragment,
 * attach its arguments and pass it to commitChildFragment along with a function that configures
 * the transaction. showPurchaseResult and deliverPurchaseResult can instead register a listener
 * that holds this navigator only weakly. parentFragment must be set before navigating; until then
 * every fragment-showing call does nothing. openUrlInBrowser uses only context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.Url;

import zombie.survival.craft.z.R;

public final class PaymentFragmentNavigator {

    public final Context context;
    public PaymentHostFragment parentFragment;

    public PaymentFragmentNavigator(Context context) {
        this.context = context;
    }

    /**
     * Assigns the fade-in animation resource to field b and the fade-out resource to fields c, d
     * and e of the transaction.
     */
    public static final void applyFadeAnimations(PaymentFragmentNavigator navigator, FragmentTransaction transaction) {
        transaction.b = R.anim.sdk_pay_anim_fade_in;
        transaction.c = R.anim.sdk_pay_anim_fade_out;
        transaction.d = R.anim.sdk_pay_anim_fade_out;
        transaction.e = R.anim.sdk_pay_anim_fade_out;
    }

    public final void showPaymentWebPage(Url paymentUrl) {
        PaymentWithCardFragment fragment = new PaymentWithCardFragment();
        // Stores paymentUrl.getValue() under the key rather than the Url object; showAuthPage
        // stores the Url itself, so each receiving fragment must read the matching type.
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("paymentUrl", paymentUrl.getValue())));

        commitChildFragment(fragment, new IndexedFunction(19, this, fragment));
    }

    public final void showPurchaseResult(PurchaseId purchaseId) {
        Fragment fragment = this.parentFragment;
        FragmentManager fm = fragment != null ? fragment.getChildFragmentManager() : null;
        if (fm == null) {
            return;
        }

        // When fm.F() returns 0, a fresh PurchaseFragment is pushed; otherwise a
        // PurchaseStatusListener is registered through fm.b and fm.U is called, leaving the
        // follow-up to the listener.
        if (fm.F() == 0) {
            PurchaseFragment purchaseFragment = new PurchaseFragment();
            purchaseFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("purchaseId", purchaseId)));

            commitChildFragment(purchaseFragment, new FragmentTransactionFunction(purchaseFragment, 0));
        } else {
            // The navigator is held through a WeakReference so that a listener left registered
            // does not keep it reachable.
            PurchaseStatusListener listener = new PurchaseStatusListener(
                    fm,
                    new WeakReference<>(this),
                    purchaseId
            );
            fm.b(listener);
            fm.U();
        }
    }

    public final void commitChildFragment(Fragment fragment, Function1<FragmentTransaction, Unit> configure) {
        Fragment fragment2 = this.parentFragment;
        FragmentManager fm = fragment2 != null ? fragment2.getChildFragmentManager() : null;
        if (fm == null) {
            return;
        }

        // configure runs before tx.c and tx.e, so whatever it sets on the transaction is in place
        // before those calls.
        FragmentTransaction tx = fm.e();
        configure.invoke(tx);
        // The name passed is the fragment's simple class name, e.g. ProfileFragment for
        // showPurchaseDetails.
        tx.c(fragment.getClass().getSimpleName());
        tx.e();
    }

    public final void openUrlInBrowser(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Android requires a new-task flag when startActivity is called from a context that is
            // not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        } catch (Throwable ignored) {
            // Failures to open the browser are ignored.
        }
    }

    public final void showPaymentScreen(Url paymentUrl) {
        PaymentWebScreen fragment = new PaymentWebScreen();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("paymentUrl", paymentUrl.getValue())));

        commitChildFragment(fragment, new IndexedFunction(20, this, fragment));
    }

    public final void showBindingIdScreen(String bindingId) {
        PaymentWithSavedCardFragment fragment = new PaymentWithSavedCardFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("bindingIdKey", bindingId)));

        commitChildFragment(fragment, new IndexedFunction(21, this, fragment));
    }

    public final void showBindingConfirmation(String bindingId, PurchaseId purchaseId) {
        ConfirmFragment fragment = new ConfirmFragment();
        // The binding id is wrapped in BindingId here, while showBindingIdScreen passes the raw
        // string under a different key, bindingIdKey.
        fragment.setArguments(BundleKt.bundleOf(
                TuplesKt.to("bindingId", new BindingId(bindingId)),
                TuplesKt.to("purchaseId", purchaseId)
        ));

        commitChildFragment(fragment, new IndexedFunction(23, this, fragment));
    }

    public final void showPurchaseDetails(PurchaseId purchaseId) {
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("purchaseId", purchaseId)));

        commitChildFragment(fragment, new IndexedFunction(18, this, fragment));
    }

    public final void showAuthPage(Url authUrl) {
        WebAuthFragment fragment = new WebAuthFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("authUrl", authUrl)));

        commitChildFragment(fragment, new IndexedFunction(24, this, fragment));
    }

    public final void deliverPurchaseResult(PayPurchaseResult result, boolean force) {
        Fragment fragment = this.parentFragment;
        FragmentManager fm = fragment != null ? fragment.getChildFragmentManager() : null;
        if (fm == null) {
            return;
        }

        // force chooses between registering a listener that carries the result and pushing a
        // PurchaseResultFragment directly.
        if (force) {
            PurchaseResultBackStackListener listener = new PurchaseResultBackStackListener(
                    fm,
                    new WeakReference<>(this),
                    result
            );
            fm.b(listener);
            fm.U();
        } else {
            PurchaseResultFragment fragment2 = new PurchaseResultFragment();
            fragment2.setArguments(BundleKt.bundleOf(TuplesKt.to("purchaseResult", result)));

            // This path configures the transaction with NavigatorFunction rather than
            // IndexedFunction.
            commitChildFragment(fragment2, new NavigatorFunction(1, this, fragment2));
        }
    }

    public final void showPurchaseStatus(PurchaseId purchaseId) {
        SberPayPurchaseFragment fragment = new SberPayPurchaseFragment();
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("purchaseId", purchaseId)));

        commitChildFragment(fragment, new IndexedFunction(22, this, fragment));
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped after Logger.d is called, so it never reaches startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
