/*
 * Dispatches one callable, chosen by caseIndex, to three jobs for a PurchaseCreationFragment. Case
 * 0 turns a PurchaseEvent into an error snackbar. Case 1 renders a PurchaseState into the
 * fragment's views. Any other index adds the fragment to pay_container through a
 * FragmentTransaction with custom animations. Each handler casts its argument without a check, so
 * the caller must pass the type that matches caseIndex or get a ClassCastException. All view
 * writes go through the fragment's nullable view fields with ?., so a view that is absent is
 * skipped without error.
 */
package unnamed

import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import zombie.survival.craft.z.R
import kotlin.jvm.functions.Function1

/**
 * caseIndex is fixed at construction, so one instance only ever handles one kind of argument.
 * Indexes other than 0 and 1 all take the transaction path.
 */
class PayFragmentCallback(
    @JvmField val fragment: PurchaseCreationFragment,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Every branch returns Unit, whatever the handler did.
        when (caseIndex) {
            0 -> {
                handleEvent3(p1)
                return Unit
            }
            1 -> {
                handleState(p1)
                return Unit
            }
            else -> {
                handleTransaction(p1)
                return Unit
            }
        }
    }

    private fun handleEvent3(p1: Any?) {
        val event = p1 as PurchaseEvent
        // Maps only the coupon and bonus selection errors to messages. Any other event gives null,
        // and nothing is shown.
        val messageId = when (event) {
            is NoOpProvider -> R.string.sdk_pay_coupon_selection_error
            is CouponUnselectError -> R.string.sdk_pay_coupon_unselect_error
            is CouponSelectLocked -> R.string.sdk_pay_coupon_select_locked_message
            is CouponUnselectLocked -> R.string.sdk_pay_coupon_unselect_locked_message
            is SharedHolder -> R.string.sdk_pay_bonuses_selection_error
            is BonusUnselectError -> R.string.sdk_pay_bonuses_unselect_error
            is BonusSelectLocked -> R.string.sdk_pay_bonuses_select_locked_message
            is BonusUnselectLocked -> R.string.sdk_pay_bonuses_unselect_locked_message
            else -> null
        }
        // A snackbar appears only when a message was mapped and the fragment currently has a
        // discountErrorAnchor view.
        messageId?.let {
            fragment.discountErrorAnchor?.let { anchor ->
                AppUtils.showErrorSnackbar(anchor, fragment.getString(it))
            }
        }
        return Unit
    }

    private fun handleState(p1: Any?) {
        val state = p1 as PurchaseState
        // State types other than these four are ignored and leave the views as they are.
        if (state is PurchaseLoaded) {
            bindLoadedState(state)
        } else if (state is PurchaseUpdated) {
            bindUpdatedState(state)
        } else if (state is PurchaseSubscription) {
            bindSubscriptionState(state)
        } else if (state is DefaultProviderHolder) {
            // DefaultProviderHolder is rendered as loading: the progress indicator is shown and
            // the content is hidden.
            fragment.progressIndicatorLayout?.visibility = View.VISIBLE
            fragment.contentLayout?.visibility = View.GONE
        }
        return Unit
    }

    private fun bindLoadedState(state: PurchaseLoaded) {
        fragment.setContentVisibility(state.showContent, true, false, false, false, false)
        // Unlike the other two states, the loaded state binds user info with null and binds it
        // first rather than last.
        fragment.bindUserInfo(null)
        fragment.bindPurchaseState(state.state, state.purchaseInfo, state.settings, state.methods, state.update, state.flag, false)
        val product = state.productHolder.product
        fragment.bindProductInfo(product.icon.value, product.title.value, fragment.getString(R.string.sdk_pay_application_purchase_subtitle))
    }

    private fun bindUpdatedState(state: PurchaseUpdated) {
        val showContent = state.showContent
        val showError = state.showError
        // The second and third visibility flags are opposites taken from showError. For example,
        // showError = true passes (false, true), and false passes (true, false).
        fragment.setContentVisibility(showContent, !showError, showError, false, false, state.showBonuses)
        fragment.bindPurchaseState(state.state, state.purchaseInfo, state.settings, state.methods, state.update, state.flag, state.showBonuses)
        val subscription = state.subscriptionHolder.subscription
        fragment.bindProductInfo(subscription.icon.value, subscription.title.value, fragment.getString(R.string.sdk_pay_product_purchase_subtitle))
        fragment.bindUserInfo(state.extras)
    }

    private fun bindSubscriptionState(state: PurchaseSubscription) {
        val extras = state.extras
        val items = state.items
        // first() throws NoSuchElementException on an empty list, so a subscription state must
        // carry at least one tariff.
        val firstItem = items.first()
        val isSubscribed = state.isSubscribed
        val hasPromo = state.hasPromo

        // Most flags depend on the first tariff. With a PromoPlan first and isSubscribed false,
        // the second flag is false and the fifth is true. A non-promo first item flips both.
        fragment.setContentVisibility(
            hasPromo,
            !isSubscribed && firstItem !is PromoPlan,
            isSubscribed,
            extras != null && hasPromo,
            firstItem is PromoPlan,
            state.bonusesEnabled
        )
        // The coupon and bonus cells, lists and switcher are hidden in this state, whatever the
        // flags above set.
        fragment.bonusesCellLayout?.visibility = View.GONE
        fragment.couponsCellLayout?.visibility = View.GONE
        fragment.couponList?.visibility = View.GONE
        fragment.bonusesList?.visibility = View.GONE
        fragment.bonusesSwitcher?.visibility = View.GONE

        fragment.updatePaymentMethods(state.methods, state.update)

        val showTariffs = state.showTariffs
        fragment.priceDetailsLayout?.visibility = View.GONE
        fragment.subscriptionTariffsLayout?.visibility = if (showTariffs) View.VISIBLE else View.GONE

        // Prefer the promo tariff, then the start tariff, then the standard one
        var activePromoItem: SubscriptionTariff? = items.filterIsInstance<PromoPlan>().firstOrNull()
        if (activePromoItem == null) {
            activePromoItem = items.filterIsInstance<StartSettings>().firstOrNull()
            if (activePromoItem == null) {
                activePromoItem = items.filterIsInstance<StandardPromoItem>().firstOrNull()
            }
        }

        val priceView = fragment.price
        if (priceView != null) {
            // The heading for a promo tariff formats only its period. Start and standard headings
            // also include the price, with the arguments in opposite order (period then price, or
            // price then period), and are capitalized. With no tariff the heading is empty.
            val content: String = when (activePromoItem) {
                is PromoPlan -> fragment.getString(
                    R.string.sdk_pay_subs_promo_period_price_title,
                    fragment.formatPeriod(activePromoItem.interval)
                )
                is StartSettings -> {
                    val period = fragment.formatPeriod(activePromoItem.interval)
                    val formatted = fragment.getString(
                        R.string.sdk_pay_subs_start_period_price_title,
                        period,
                        activePromoItem.price
                    )
                    PurchaseCreationFragment.capitalizeFirst(formatted)
                }
                is StandardPromoItem -> {
                    val period = fragment.formatPeriod(activePromoItem.interval)
                    val formatted = fragment.getString(
                        R.string.sdk_pay_subs_standard_period_price_title,
                        activePromoItem.price,
                        period
                    )
                    PurchaseCreationFragment.capitalizeFirst(formatted)
                }
                null -> ""
                else -> {
                    // Any other SubscriptionTariff type goes to throwUnsupported. If that call
                    // returns, the return skips all remaining binding.
                    ErrorThrower.throwUnsupported()
                    return
                }
            }
            priceView.text = content
        }

        // Each tariff kind is looked up again on its own, because the cells below need all three
        // and not just the preferred one.
        val promoPlan = items.filterIsInstance<PromoPlan>().firstOrNull()
        val startSettings = items.filterIsInstance<StartSettings>().firstOrNull()
        val standardPromo = items.filterIsInstance<StandardPromoItem>().firstOrNull()

        val intervalView = fragment.purchaseInterval
        if (intervalView != null) {
            // With all three tariffs, the combined title embeds the start details and the standard
            // price. With promo or start plus standard, it shows the standard price. With promo or
            // start but no standard, it is empty. With only standard, a fixed title is used.
            val content: String = when {
                promoPlan != null && startSettings != null && standardPromo != null -> {
                    fragment.getString(
                        R.string.sdk_pay_subs_combine_period_purchase_interval_title,
                        fragment.getString(R.string.sdk_pay_subs_start_period_details_title, startSettings.price),
                        standardPromo.price
                    )
                }
                promoPlan != null || startSettings != null -> {
                    if (standardPromo != null) {
                        fragment.getString(R.string.sdk_pay_subs_start_period_purchase_interval_title, standardPromo.price)
                    } else ""
                }
                standardPromo != null -> {
                    fragment.getString(R.string.sdk_pay_subs_standard_period_purchase_interval_title)
                }
                else -> ""
            }
            intervalView.text = content
        }

        fragment.promoTariffCell?.visibility = if (promoPlan != null) View.VISIBLE else View.GONE
        val promoPeriodText = promoPlan?.let { fragment.formatPeriod(it.interval) }
        fragment.promoTariffInterval?.let { view ->
            view.text = if (promoPeriodText != null && promoPlan!!.interval.count == 1) {
                PurchaseCreationFragment.capitalizeFirst(promoPeriodText)
            } else promoPeriodText
        }
        fragment.promoTariffPrice?.text = promoPlan?.price

        fragment.startTariffCell?.visibility = if (startSettings != null) View.VISIBLE else View.GONE
        val startPeriodText = startSettings?.let { fragment.formatPeriod(it.interval) }
        fragment.startTariffInterval?.text = startPeriodText?.let {
            // When a promo tariff comes before it, the start period is wrapped in the details
            // format. Otherwise it is shown as the capitalized bare period.
            if (promoPlan != null) fragment.getString(R.string.sdk_pay_subs_start_period_details_title, it)
            else PurchaseCreationFragment.capitalizeFirst(it)
        }
        fragment.startTariffPrice?.text = startSettings?.price

        fragment.standardTariffCell?.visibility = if (standardPromo != null) View.VISIBLE else View.GONE
        val standardPeriodText = standardPromo?.let { fragment.formatPeriod(it.interval) }
        fragment.standardTariffInterval?.text = standardPeriodText?.let {
            // The single-tariff format is used only when standard is the only tariff present.
            if (promoPlan == null && startSettings == null)
                fragment.getString(R.string.sdk_pay_subs_single_standard_period_details_title, it)
            else fragment.getString(R.string.sdk_pay_subs_standard_period_details_title, it)
        }
        fragment.standardTariffPrice?.text = standardPromo?.price

        fragment.subscriptionTotalPrice?.let { view ->
            view.text = when {
                promoPlan != null -> promoPlan.price
                startSettings != null -> startSettings.price
                standardPromo != null -> standardPromo.price
                else -> ""
            }
        }

        fragment.purchaseButton?.let { button ->
            val buttonText = FormatterHolder.formatPromo(firstItem, fragment.resources)
            button.text = buttonText
        }

        // In subscription mode only the basic purchase button layout is shown. The alternative
        // payment buttons are hidden.
        fragment.basicPurchaseButtonLayout?.visibility = View.VISIBLE
        fragment.sbpPurchaseButton?.visibility = View.GONE
        fragment.sberPayPurchaseButton?.visibility = View.GONE
        fragment.eripPurchaseButton?.visibility = View.GONE

        if (firstItem is PromoPlan) {
            val promoText = fragment.subscriptionPromoTariffText
            val viewModel = fragment.viewModel.value as PurchaseController
            // Wraps viewModel.openOffer as the callback that the clickable span invokes on a tap.
            val openOfferFunction = ThreadCheckFunction(0, viewModel, PurchaseController::class.java, "openOffer", "openOffer()V", 0, 9)
            val fullText = fragment.requireContext().getString(R.string.sdk_pay_subs_promo_period_purchase_with_offer_title)
            val spannable = SpannableString(fullText)
            val linkText = fragment.requireContext().getString(R.string.sdk_pay_offer_link_text)
            // The link text must occur inside the full string. Otherwise indexOf returns -1, and
            // setSpan rejects a negative start.
            val startIndex = fullText.indexOf(linkText)
            val endIndex = startIndex + linkText.length
            spannable.setSpan(ClickableLinkSpan(openOfferFunction, fragment), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            promoText?.text = spannable
            // Without LinkMovementMethod the TextView would not pass taps to the
            // ClickableLinkSpan.
            promoText?.movementMethod = LinkMovementMethod.getInstance()
        }

        val subscription = state.holder.subscription
        // Product and user info are bound after all tariff views are set.
        fragment.bindProductInfo(subscription.icon.value, subscription.title.value, fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle))
        fragment.bindUserInfo(extras)
    }

    private fun handleTransaction(p1: Any?) {
        val transaction = p1 as FragmentTransaction
        // The arguments are enter, exit, pop-enter and pop-exit animations, in that order. Only
        // entry uses fade-in-move-up, and the other three fade out.
        val custom = transaction.setCustomAnimations(
            R.anim.sdk_pay_anim_fade_in_move_up,
            R.anim.sdk_pay_anim_fade_out,
            R.anim.sdk_pay_anim_fade_out,
            R.anim.sdk_pay_anim_fade_out
        )
        // The fragment is tagged with its class's simple name.
        val simpleTag = PurchaseCreationFragment::class.java.getSimpleName()
        custom.k(R.id.pay_container, fragment, simpleTag)
        return Unit
    }
}
