/*
 * One-argument callback for the purchase fragment whose behaviour depends on mode. Mode 0
 * configures a fragment transaction, and any other mode renders a product state onto the
 * fragment's views. Both branches return Unit. Every view reference is nullable, so views that are
 * not bound are skipped rather than updated.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentTransaction
import kotlin.jvm.internal.Lambda
import zombie.survival.craft.z.R

class PaymentScreenLambda(
    @JvmField val fragment: PurchaseFragment,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val fragment = this.fragment
        when (mode) {
            0 -> {
                // The enter animation is fade-in, while exit, pop-enter and pop-exit all use
                // fade-out. The container id, this fragment and its class's simple name are then
                // passed to k.
                val transaction = o as FragmentTransaction
                transaction.setCustomAnimations(
                    R.anim.sdk_pay_anim_fade_in,
                    R.anim.sdk_pay_anim_fade_out,
                    R.anim.sdk_pay_anim_fade_out,
                    R.anim.sdk_pay_anim_fade_out
                )
                transaction.k(R.id.pay_container, fragment, PurchaseFragment::class.java.simpleName)
                return Unit
            }
            else -> {
                val state = o as ProductState
                // Any state other than InitializedProductState leaves all views untouched.
                if (state is InitializedProductState) {
                    // The logo is shown only when isSbpAvailable is false.
                    fragment.rustoreLogo?.visibility = if (!state.isSbpAvailable) View.VISIBLE else View.GONE

                    val purchase = state.paymentInfo.purchase
                    val accountInfo = state.accountInfo

                    fragment.productImage?.let {
                        SdkExtensions.loadPurchaseImage(
                            it,
                            purchase.icon.value,
                            R.drawable.sdk_pay_ic_product_image_placeholder,
                            fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                        )
                    }

                    fragment.productTitle?.text = purchase.title.value

                    fragment.productSubtitle?.let {
                        // The subtitle text depends on whether the purchase is a one-off product
                        // or a subscription.
                        it.text = when (purchase) {
                            is ProductUiModel -> fragment.getString(R.string.sdk_pay_product_purchase_subtitle)
                            is SubscriptionUiModel -> fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    fragment.paymentProgressText?.text = fragment.getString(R.string.sdk_pay_waiting_payment_result_text)
                    // Without account info the whole user block is hidden. With it, the name is
                    // set, the avatar loads only if one exists, and then the block is shown.
                    if (accountInfo != null) {
                        fragment.userName?.text = accountInfo.userName
                        val avatar = accountInfo.avatar
                        if (avatar != null) {
                            fragment.userAvatar?.let {
                                SdkExtensions.loadAvatar(it, avatar.value, R.drawable.sdk_pay_no_user_avatar, 4)
                            }
                        }
                        fragment.userInfo?.visibility = View.VISIBLE
                    } else {
                        fragment.userInfo?.visibility = View.GONE
                    }
                }
                return Unit
            }
        }
    }
}
