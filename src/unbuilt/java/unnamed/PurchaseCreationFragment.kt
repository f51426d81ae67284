/*
 * Renders a purchase confirmation screen with the product, a price breakdown, coupon and bonus
 * cells, a payment method list and several purchase buttons, and sends each tap it wires up to
 * PurchaseController. onViewCreated first looks up every view into a nullable field, then attaches
 * click listeners and clickable link spans, and only then subscribes to the controller's
 * offerState and priceState flows on the main dispatcher. Because the subscriptions start last,
 * the fields are already set when the first state arrives. The public bind and set methods let
 * callers holding this fragment, such as the PurchaseCreationStateObserver instances it creates,
 * push state into those views; bindPurchaseState is the largest of them and calls the smaller
 * helpers. onDestroyView drops the adapters and disposes both subscriptions.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView
import zombie.survival.craft.z.R

/**
 * The layout id passed to the Fragment constructor is inflated as this fragment's view, so every
 * findViewById in onViewCreated searches that layout.
 */
class PurchaseCreationFragment : Fragment(R.layout.sdk_pay_purchase_creation_layout) {

    /**
     * The viewModels() delegate scopes the controller to this fragment, so it outlives view
     * recreation and keeps its state across onDestroyView and onViewCreated.
     */
    private val viewModel: PurchaseController by viewModels()
    val lazyFormatter = lazy { Formatter() }

    /**
     * The when is used as an expression and has no else branch, so the compiler accepts it only if
     * Day, MonthCount and YearsDuration cover every possible Countable. For example, a MonthCount
     * with count 3 is looked up in sdk_pay_months_count and formatted with 3.
     */
    fun formatPeriod(period: Countable) : String =
        when (period) {
            is Day -> {
                val daysCount = period.count
                ResourceUtils.getPluralString(
                    requireContext(),
                    R.plurals.sdk_pay_days_count,
                    daysCount,
                    daysCount
                )
            }
            is MonthCount -> {
                val monthsCount = period.count
                ResourceUtils.getPluralString(
                    requireContext(),
                    R.plurals.sdk_pay_months_count,
                    monthsCount,
                    monthsCount
                )
            }
            is YearsDuration -> {
                val yearsCount = period.count
                ResourceUtils.getPluralString(
                    requireContext(),
                    R.plurals.sdk_pay_years_count,
                    yearsCount,
                    yearsCount
                )
            }
        }

    /**
     * Handles returned by FlowSubscriptions.subscribe in onViewCreated; each is disposed in
     * onDestroyView so that state stops reaching this view.
     */
    private var priceSubscription: Disposable2? = null
    private var offerSubscription: Disposable2? = null

    /**
     * View references are nullable because they can only be filled after the view exists. Each use
     * goes through ?., so a view that is missing from the layout is skipped instead of throwing.
     */
    private var rustoreLogo: ImageView? = null
    private var testModeMarker: TextView? = null
    private var testModeMarkerSpacer: View? = null
    private var progressIndicatorLayout: View? = null
    private var contentLayout: LinearLayout? = null
    private var productImage: ImageView? = null
    private var productTitle: TextView? = null
    private var productSubtitle: TextView? = null
    private var priceCell: View? = null
    private var price: TextView? = null
    private var originalPrice: TextView? = null
    private var purchaseInterval: TextView? = null
    private var detailsOriginalPrice: TextView? = null
    private var detailsDiscountIcon: ImageView? = null
    private var priceDetailsLayout: View? = null
    private var priceDiscountLayout: View? = null
    private var priceBonusesDiscountLayout: View? = null
    private var discount: TextView? = null
    private var bonusesDiscount: TextView? = null
    private var totalPrice: TextView? = null
    private var rootDiscountLayout: View? = null
    private var couponsCellLayout: View? = null
    private var couponContentLayout: View? = null
    private var couponSelectionTitle: TextView? = null
    private var couponsCount: TextView? = null
    private var selectedCouponNominalLayout: View? = null
    private var selectedCouponNominal: TextView? = null
    private var unselectCouponIcon: View? = null
    private var openCouponListIcon: View? = null
    private var couponList: RecyclerView? = null
    private var couponAdapter: CouponListAdapter? = null
    private var couponSelectionHint: TextView? = null
    private var bonusesCellLayout: View? = null
    private var bonusesTopSpace: View? = null
    private var bonusesDivider: View? = null
    private var bonusesTotalCount: TextView? = null
    private var bonusesWithdrawCount: TextView? = null
    private var bonusesStatusText: TextView? = null
    private var bonusesSwitcher: SdkPaySwitchView? = null
    private var bonusesAccumulateView: View? = null
    private var bonusesAccumulateCount: TextView? = null
    private var paymentMethodBlock: LinearLayout? = null
    private var paymentMethodsList: RecyclerView? = null
    private var basicPurchaseButtonLayout: FrameLayout? = null
    private var purchaseButton: Button? = null
    private var sbpPurchaseButton: FrameLayout? = null
    private var sbpPurchaseButtonPrice: TextView? = null
    private var sberPayPurchaseButton: FrameLayout? = null
    private var sberPayPurchaseButtonPrice: TextView? = null
    private var eripPurchaseButton: FrameLayout? = null
    private var eripPurchaseButtonPrice: TextView? = null
    private var paymentMethodAdapter: PaymentMethodAdapter? = null
    private var offerConsent: TextView? = null
    private var unauthorizedConditions: TextView? = null
    private var discountErrorAnchor: View? = null
    private var promoTariffCell: View? = null
    private var promoTariffInterval: TextView? = null
    private var promoTariffPrice: TextView? = null
    private var startTariffCell: View? = null
    private var startTariffInterval: TextView? = null
    private var startTariffPrice: TextView? = null
    private var standardTariffCell: View? = null
    private var standardTariffInterval: TextView? = null
    private var standardTariffPrice: TextView? = null
    private var subscriptionTariffsLayout: View? = null
    private var subscriptionTotalPrice: TextView? = null
    private var subscriptionPromoTariffContent: View? = null
    private var subscriptionPromoTariffText: TextView? = null
    private var userInfoLayout: LinearLayout? = null
    private var userName: TextView? = null
    private var userAvatar: ImageView? = null
    private var userInfoActionIcon: ImageView? = null

    /**
     * The switch listener is cleared and both subscriptions are disposed before
     * super.onDestroyView, so no callback from the controller or the flows can reach views that
     * are being torn down. The adapters are set to null so that a later onViewCreated builds new
     * ones bound to the new lists.
     */
    override fun onDestroyView() {
        bonusesSwitcher?.setListener(null)
        couponAdapter = null
        paymentMethodAdapter = null
        offerSubscription?.dispose()
        priceSubscription?.dispose()
        super.onDestroyView()
    }

    /**
     * Order matters here: views are looked up first, then listeners and spans are attached, and
     * the two state subscriptions are created last. Any bind method an observer calls therefore
     * finds the fields already filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        testModeMarker = view.findViewById(R.id.test_mode_marker)
        testModeMarkerSpacer = view.findViewById(R.id.test_mode_marker_spaser)
        progressIndicatorLayout = view.findViewById(R.id.progress_indicator_layout)
        contentLayout = view.findViewById(R.id.content_layout)
        productImage = view.findViewById(R.id.product_image)
        productTitle = view.findViewById(R.id.product_title)
        productSubtitle = view.findViewById(R.id.product_subtitle)
        priceCell = view.findViewById(R.id.price_cell)
        price = view.findViewById(R.id.price)
        originalPrice = view.findViewById(R.id.original_price)
        purchaseInterval = view.findViewById(R.id.purchase_interval)
        detailsOriginalPrice = view.findViewById(R.id.sdk_pay_details_original_price)
        detailsDiscountIcon = view.findViewById(R.id.details_discount_icon)
        priceDetailsLayout = view.findViewById(R.id.price_details_layout)
        priceDiscountLayout = view.findViewById(R.id.sdk_pay_price_discount_layout)
        priceBonusesDiscountLayout = view.findViewById(R.id.sdk_pay_price_bonuses_discount_layout)
        discount = view.findViewById(R.id.sdk_pay_discount)
        bonusesDiscount = view.findViewById(R.id.sdk_pay_bonuses_discount)
        totalPrice = view.findViewById(R.id.sdk_pay_total_price)
        rootDiscountLayout = view.findViewById(R.id.sdk_pay_root_discount_layout)
        couponsCellLayout = view.findViewById(R.id.coupons_cell_layout)
        couponContentLayout = view.findViewById(R.id.coupon_content_layout)
        couponSelectionTitle = view.findViewById(R.id.coupon_selection_title)
        couponsCount = view.findViewById(R.id.coupons_count)
        selectedCouponNominalLayout = view.findViewById(R.id.selected_coupon_nominal_layout)
        selectedCouponNominal = view.findViewById(R.id.selected_coupon_nominal)
        unselectCouponIcon = view.findViewById(R.id.unselect_coupon_icon)
        openCouponListIcon = view.findViewById(R.id.open_coupon_list_icon)
        // The coupon list gets its adapter, spacing and animator settings inside apply, while
        // couponAdapter is also kept in a field so bindPurchaseState can submit new lists to it.
        couponList = view.findViewById<RecyclerView>(R.id.sdk_pay_coupon_list).apply {
            // Copies the delegate's current value into a local, so the bound reference on the next
            // line captures that controller instance.
            val viewModel = viewModel
            couponAdapter = CouponListAdapter(viewModel::changeCouponStatus)
            adapter = couponAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    horizontal = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                    vertical = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_xs),
                    margin = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l)
                )
            )
            // Removing the item animator makes submitted lists redraw without change animations.
            itemAnimator = null
        }
        couponSelectionHint = view.findViewById(R.id.sdk_pay_coupon_selection_hint)
        bonusesCellLayout = view.findViewById(R.id.sdk_pay_bonuses_cell_layout)
        bonusesTopSpace = view.findViewById(R.id.sdk_pay_bonuses_top_space)
        bonusesDivider = view.findViewById(R.id.sdk_pay_bonuses_divider)
        bonusesTotalCount = view.findViewById(R.id.sdk_pay_bonuses_total_count)
        bonusesWithdrawCount = view.findViewById(R.id.sdk_pay_bonuses_withdraw_count)
        bonusesStatusText = view.findViewById(R.id.sdk_pay_bonuses_status_text)
        bonusesSwitcher = view.findViewById(R.id.sdk_pay_bonuses_switcher)
        bonusesAccumulateView = view.findViewById(R.id.sdk_pay_bonuses_accumulate_view)
        bonusesAccumulateCount = view.findViewById(R.id.sdk_pay_bonuses_accumulate_count)
        basicPurchaseButtonLayout = view.findViewById(R.id.basic_purchase_button_layout)
        purchaseButton = view.findViewById(R.id.purchase_button)
        sbpPurchaseButton = view.findViewById(R.id.sbp_purchase_button)
        sberPayPurchaseButton = view.findViewById(R.id.sber_pay_purchase_button)
        eripPurchaseButton = view.findViewById(R.id.erip_purchase_button)
        // These price labels are looked up inside their own button container. If a container is
        // null, its label stays null and its text updates are skipped.
        sbpPurchaseButtonPrice = sbpPurchaseButton?.findViewById(R.id.sbp_purchase_button_price)
        sberPayPurchaseButtonPrice =
            sberPayPurchaseButton?.findViewById(R.id.sber_pay_purchase_button_price)
        eripPurchaseButtonPrice = eripPurchaseButton?.findViewById(R.id.erip_purchase_button_price)
        paymentMethodBlock = view.findViewById(R.id.payment_method_block)
        // Set up the same way as the coupon list: the adapter reports a chosen method to
        // setActivePaymentMethod, and the adapter is kept in paymentMethodAdapter for
        // updatePaymentMethods.
        paymentMethodsList = view.findViewById<RecyclerView>(R.id.payment_methods).apply {
            paymentMethodAdapter = PaymentMethodAdapter(viewModel::setActivePaymentMethod)
            adapter = paymentMethodAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    horizontal = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l),
                    vertical = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_xs),
                    margin = resources.getDimensionPixelSize(R.dimen.sdk_pay_spacer_l)
                )
            )
            // Disables item animations, as for the coupon list above.
            itemAnimator = null
        }
        offerConsent = view.findViewById(R.id.offer_consent)
        unauthorizedConditions = view.findViewById(R.id.unauthorized_conditions)
        discountErrorAnchor = view.findViewById(R.id.discount_error_anchor)
        promoTariffCell = view.findViewById(R.id.promo_tariff_cell)
        promoTariffInterval = view.findViewById(R.id.promo_tariff_interval)
        promoTariffPrice = view.findViewById(R.id.promo_tariff_price)
        startTariffCell = view.findViewById(R.id.start_tariff_cell)
        startTariffInterval = view.findViewById(R.id.start_tariff_interval)
        startTariffPrice = view.findViewById(R.id.start_tariff_price)
        standardTariffCell = view.findViewById(R.id.standard_tariff_cell)
        standardTariffInterval = view.findViewById(R.id.standard_tariff_interval)
        standardTariffPrice = view.findViewById(R.id.standard_tariff_price)
        subscriptionTariffsLayout = view.findViewById(R.id.subscription_tariffs_layout)
        subscriptionTotalPrice = view.findViewById(R.id.subscription_total_price)
        subscriptionPromoTariffContent =
            view.findViewById(R.id.subscription_promo_tariff_purchase_content)
        // The promo tariff text, like the user name, avatar and action icon below, is searched
        // only inside its parent container, so it is null whenever that parent is.
        subscriptionPromoTariffText =
            subscriptionPromoTariffContent?.findViewById(R.id.subscription_promo_tariff_text)
        userInfoLayout = view.findViewById(R.id.user_info)
        userName = userInfoLayout?.findViewById(R.id.user_name)
        userAvatar = userInfoLayout?.findViewById(R.id.user_avatar)
        userInfoActionIcon = userInfoLayout?.findViewById(R.id.user_info_action_icon)
        // Each purchase button passes its own argument to purchase: the basic button passes null,
        // and the three framed buttons pass SbpOption, NoPaymentMethod and EripOption.
        purchaseButton?.setOnClickListener { viewModel.purchase(null) }
        sbpPurchaseButton?.setOnClickListener { viewModel.purchase(SbpOption) }
        sberPayPurchaseButton?.setOnClickListener { viewModel.purchase(NoPaymentMethod) }
        eripPurchaseButton?.setOnClickListener { viewModel.purchase(EripOption) }
        couponsCellLayout?.setOnClickListener { viewModel.openCouponList() }
        // The switch sends its toggles straight to changeBonusesStatus; onDestroyView removes this
        // listener again.
        bonusesSwitcher?.setListener(viewModel::changeBonusesStatus)
        selectedCouponNominalLayout?.setOnClickListener { viewModel.cancelSelectedCoupon() }
        priceCell?.setOnClickListener { viewModel.tapPriceCell() }
        paymentMethodBlock?.setOnClickListener { viewModel.tapActivePaymentMethodBlock() }
        userInfoLayout?.setOnClickListener { viewModel.openMyAccount() }
        // Builds the unauthorized-user conditions text with two clickable ranges: one over the
        // offer link text and one over the policy text. Each range starts at the first match of
        // its substring.
        requireContext().getString(R.string.sdk_pay_unauthorized_user_purchase_conditions).let { conditions ->
                    SpannableString(conditions).apply {
                        // Each ClickableLinkSpan receives a controller callback and this fragment;
                        // the offer range calls openOffer.
                        val clickableLinkSpan = ClickableLinkSpan(viewModel::openOffer, this@PurchaseCreationFragment)
                        // The offer link string must appear in the conditions string. Otherwise
                        // indexOf returns -1 and setSpan receives a negative start, which
                        // SpannableString rejects with an exception.
                        requireContext().getString(R.string.sdk_pay_offer_link_text).let { offerSpan ->
                            setSpan(
                                clickableLinkSpan,
                                conditions.indexOf(offerSpan),
                                conditions.indexOf(offerSpan)+offerSpan.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        // The second span over the policy substring calls openTermsAndConditions.
                        // The same rule applies: that substring must appear in the conditions
                        // text.
                        val clickTermsAndConditions = ClickableLinkSpan(
                            viewModel::openTermsAndConditions,
                            this@PurchaseCreationFragment
                        )
                        requireContext().getString(R.string.sdk_pay_unauthorized_user_purchase_conditions_policy).let { offerSpan ->
                            setSpan(
                                clickTermsAndConditions,
                                conditions.indexOf(offerSpan),
                                conditions.indexOf(offerSpan)+offerSpan.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }.let {
                    // The finished SpannableString replaces the view's text, so the spans travel
                    // with it.
                    unauthorizedConditions?.text = it
                }
        // Without LinkMovementMethod the TextView does not pass taps to its clickable spans, so
        // neither link would respond.
        unauthorizedConditions?.movementMethod = LinkMovementMethod.getInstance()

        // Builds the consent text with one clickable range over the offer link text, which also
        // calls openOffer.
        requireContext().getString(R.string.sdk_pay_offer_consent).let {
            SpannableString(it).apply {
                // indexOf with start 0 and ignoreCase false matches exactly like the default call.
                // The link text must occur in the consent string, or the start becomes -1 and
                // setSpan throws.
                setSpan(
                    ClickableLinkSpan(viewModel::openOffer, this@PurchaseCreationFragment),
                    it.indexOf(requireContext().getString(R.string.sdk_pay_offer_link_text), 0, false),
                    it.indexOf(requireContext().getString(R.string.sdk_pay_offer_link_text), 0, false)+requireContext().getString(R.string.sdk_pay_offer_link_text).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }.let {
            // Applies the spanned consent text; the movement method set on the next line makes its
            // link respond to taps.
            offerConsent?.text = it
        }
        offerConsent?.movementMethod = LinkMovementMethod.getInstance()
        // Each state stream is adapted to a Flow, moved to the main dispatcher with flowOn and
        // collected by a PurchaseCreationStateObserver for this fragment. The two observers differ
        // only in their integer argument, 1 here and 0 for the price stream.
        offerSubscription = FlowSubscriptions.subscribe(
            FlowOperators.flowOn(FlowAdapters.toFlow(viewModel.offerState), AppDispatchers.main()),
            onEach = PurchaseCreationStateObserver(this, 1)
        )
        // Created last so that every view field and adapter above is set before the first price
        // state is delivered.
        priceSubscription = FlowSubscriptions.subscribe(
            FlowOperators.flowOn(FlowAdapters.toFlow(viewModel.priceState), AppDispatchers.main()),
            onEach = PurchaseCreationStateObserver(this, 0)
        )
    }

    /**
     * Loads the product image and sets the title and subtitle. A null title or subtitle clears
     * that view's text.
     */
    fun bindProductInfo(
        imageUrl: String?,
        title: String?,
        subtitle: String?
    ) {
        productImage?.let {
            // The placeholder drawable and the corner radius, taken from a dimension resource and
            // passed in pixels, go to CommonUtils.loadImageWithCache together with the possibly
            // null URL.
            CommonUtils.loadImageWithCache(
                it,
                imageUrl,
                R.drawable.sdk_pay_ic_product_image_placeholder,
                resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
            )
        }
        productTitle?.text = title
        productSubtitle?.text = subtitle
    }

    /**
     * Submits the new list, then scrolls to the item whose paymentMethod equals the selected one.
     */
    fun updatePaymentMethods(
        paymentMethods: List<PaymentMethodItem>,
        selectedPaymentMethod: PurchaseUpdate
    ) {
        paymentMethodAdapter?.submitList(paymentMethods)
        // indexOfFirst returns -1 when nothing matches, and coerceAtLeast(0) turns that into 0.
        // With three items and no match the list scrolls to position 0; with a match at index 2 it
        // scrolls to 2.
        paymentMethods
            .indexOfFirst { it.paymentMethod == selectedPaymentMethod }
            .coerceAtLeast(0)
            .let { index ->
                paymentMethodsList?.smoothScrollToPosition(index)
            }
    }

    /**
     * A non-null userInfo shows the user row with its name, avatar and action icon; null hides the
     * row and the icon.
     */
    fun bindUserInfo(userInfo: ProductExtras?) {
        if (userInfo != null) {
            userName?.text = userInfo.name
            // When avatarUrl is null, no load happens and the avatar view keeps whatever image it
            // already showed.
            userInfo.avatarUrl
                ?.let { url ->
                    userAvatar?.let { avatar ->
                        CommonUtils.loadImageWithCache(avatar, url.value, R.drawable.sdk_pay_no_user_avatar)
                    }
                }
            userInfoLayout?.isVisible = true
            userInfoActionIcon?.visibility = View.VISIBLE
        } else {
            userInfoLayout?.visibility = View.GONE
            userInfoActionIcon?.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the space and divider above the bonuses cell together. Every caller passes
     * couponsState !is CouponsNone, so they appear only when a coupon cell sits above.
     */
    fun setBonusDividersVisible(visible: Boolean) {
        bonusesTopSpace?.isVisible = visible
        bonusesDivider?.isVisible = visible
    }

    /**
     * Picks a theme attribute and a fallback color resource for the error or normal case, resolves
     * them to a color resource and applies it both to the text and, as a tint list, to the
     * compound drawables.
     */
    fun applyBonusTextColor(textView: TextView, isError: Boolean) {
        val (colorAttr, colorRes) = if (isError) {
            R.attr.sdk_pay_text_negative to R.color.sdk_pay_text_negative_light
        } else {
            R.attr.sdk_pay_text_secondary to R.color.sdk_pay_text_secondary_light
        }
        // ResourceUtils.resolveColorRes receives the attribute and the fallback resource;
        // ContextCompat.getColor then turns the resource it returns into an ARGB int.
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                ResourceUtils.resolveColorRes(requireContext(), colorAttr, colorRes)
            )
        )

        // Icons use their own attribute pair: negative for errors, accent otherwise, each with its
        // own fallback color resource.
        val (iconColorAttr, iconColorRes) = if (isError) {
            R.attr.sdk_pay_icon_negative to R.color.sdk_pay_text_negative_light
        } else {
            R.attr.sdk_pay_icon_accent to R.color.sdk_pay_icon_accent_light
        }
        // TextViewCompat applies the tint list to all of the TextView's compound drawables.
        TextViewCompat.setCompoundDrawableTintList(
            textView,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    ResourceUtils.resolveColorRes(requireContext(), iconColorAttr, iconColorRes)
                )
            )
        )
    }

    /**
     * Any nonzero count shows the accumulate view with a plus prefix, so 15 is shown as "+15".
     * Zero hides the whole view.
     */
    fun showBonusAccumulated(bonusesAccumulated: Int) {
        if (bonusesAccumulated != 0) {
            bonusesAccumulateView?.visibility = View.VISIBLE
            bonusesAccumulateCount?.text = "+$bonusesAccumulated"
        } else {
            bonusesAccumulateView?.visibility = View.GONE
        }
    }

    /**
     * Hides the progress layout, shows the content layout, and sets each optional element from its
     * flag. The logo is hidden for agent purchases.
     */
    fun setContentVisibility(
        isTestModeVisible: Boolean,
        isOfferConsentVisible: Boolean,
        isUnauthorizedConditionsVisible: Boolean,
        isTestModeSpacerVisible: Boolean,
        isSubsPromoPurchase: Boolean,
        isAgentPurchase: Boolean,
    ) {
        progressIndicatorLayout?.visibility = View.GONE
        contentLayout?.visibility = View.VISIBLE

        rustoreLogo?.isVisible = !isAgentPurchase
        testModeMarker?.isVisible = isTestModeVisible
        testModeMarkerSpacer?.isVisible = isTestModeSpacerVisible
        offerConsent?.isVisible = isOfferConsentVisible
        unauthorizedConditions?.isVisible = isUnauthorizedConditionsVisible
        subscriptionPromoTariffContent?.isVisible = isSubsPromoPurchase
    }

    /**
     * Fills the price block, coupon cell, bonuses cell, payment methods and purchase buttons from
     * one state snapshot. Each branch sets the visibility of the views it owns, so calling it
     * again with a new state replaces what the previous call showed.
     */
    fun bindPurchaseState(
        productInfo: AmountRange,
        couponsState: PurchaseDetails,
        bonusesState: BonusesState,
        paymentMethods: List<PaymentMethodItem>,
        selectedPaymentMethod: PurchaseUpdate,
        multipurchaseMode: Boolean,
        isAuthorized: Boolean,
    ) {
        // This path is for one-time purchases, so the subscription tariffs are hidden and the
        // interval label always shows the one-time title.
        subscriptionTariffsLayout?.isVisible = false
        purchaseInterval?.text =
            getString(R.string.sdk_pay_one_time_purchase_title)
        priceDetailsLayout?.isVisible = productInfo.detailsVisible

        detailsOriginalPrice?.text = productInfo.originalPrice

        val coupon = productInfo.couponDiscount
        val bonuses = productInfo.bonusesDiscount
        val total = productInfo.totalPrice
        val original = productInfo.originalPrice
        // A coupon or a bonuses discount switches price to the total and shows the original struck
        // through. For example, original "1000", coupon "-200", bonuses null and total "800" shows
        // price "800", a struck "1000", the coupon row with "-200" and no bonuses row.
        if (coupon != null || bonuses != null) {
            price?.text = total
            originalPrice?.let {
                it.isVisible = true
                // OR-ing in the strike-through flag leaves it set on every later call; the else
                // branch hides the view instead of clearing the flag.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                it.text = original
            }
            priceDiscountLayout?.isVisible = coupon != null
            discount?.text = coupon
            priceBonusesDiscountLayout?.isVisible = bonuses != null
            bonusesDiscount?.text = bonuses
        } else {
            price?.text = original
            originalPrice?.isVisible = false
            priceDiscountLayout?.isVisible = false
            priceBonusesDiscountLayout?.isVisible = false
        }
        // The details total always shows totalPrice, whether or not there is a discount.
        totalPrice?.text = total

        // Each coupon state sets the visibility of the views it uses. CouponsNone hides the whole
        // cell, and that also hides the bonus dividers and affects rootDiscountLayout below.
        if (couponsState is CouponsNone) {
            couponsCellLayout?.isVisible = false
        } else if (couponsState is NotSelectedState) {
            val isVisible = couponsState.isExpanded
            val coupons = couponsState.coupons

            couponsCellLayout?.isVisible = true
            couponContentLayout?.isVisible = true
            openCouponListIcon?.isVisible = true
            selectedCouponNominalLayout?.isVisible = false
            couponsCount?.isVisible = true
            couponSelectionTitle?.let {
                it.isVisible = true
                // More than one coupon uses the plural title; one or zero coupons use the
                // single-coupon title. With three coupons the count label shows "3".
                it.text = if (coupons.size > 1) {
                    requireContext().getString(R.string.sdk_pay_coupon_not_selected_title)
                } else {
                    requireContext().getString(R.string.sdk_pay_coupon_single_not_selected_title)
                }
            }
            couponsCount?.text = coupons.size.toString()
            couponAdapter?.submitList(coupons)
            // isExpanded controls the list and its hint together; the collapsed cell still shows
            // the title and count.
            couponList?.isVisible = isVisible
            couponSelectionHint?.isVisible = isVisible
        } else if (couponsState is SelectedState) {
            val isVisible = couponsState.isExpanded
            val selectedCoupon = couponsState.selectedCoupon
            val coupons = couponsState.coupons

            couponsCellLayout?.isVisible = true
            couponContentLayout?.isVisible = true
            openCouponListIcon?.isVisible = true
            couponsCount?.isVisible = false
            selectedCouponNominalLayout?.isVisible = true
            unselectCouponIcon?.isVisible = true
            couponSelectionTitle?.let {
                it.isVisible = true
                it.text = if (coupons.size > 1) {
                    requireContext().getString(
                        R.string.sdk_pay_coupon_selected_title,
                        coupons.size
                    )
                } else {
                    requireContext().getString(R.string.sdk_pay_coupon_single_selected_title)
                }
            }
            selectedCouponNominal?.let {
                // The nominal is prefixed with an en dash, so a nominal of "100" is shown as
                // "–100".
                it.text = "–${selectedCoupon.nominal}"
                // This when is an expression with no else, so it must cover every BgColorScheme
                // constant; adding a constant means adding a branch here and in the background
                // mapping below. Six schemes share the purple pair, and Cyan, Green and Yellow
                // each have their own.
                val discountTextColorRes = when (selectedCoupon.colorScheme) {
                    BgColorScheme.Blue, BgColorScheme.Amber, BgColorScheme.Grey, BgColorScheme.Red,
                    BgColorScheme.Rainbow, BgColorScheme.Chocolate -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_purple,
                            R.color.sdk_pay_rainbow_purple_light
                        )
                    }
                    BgColorScheme.Cyan -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_violet,
                            R.color.sdk_pay_rainbow_violet_light
                        )
                    }
                    BgColorScheme.Green -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_raspberry_pink,
                            R.color.sdk_pay_rainbow_raspberry_pink_light
                        )
                    }
                    BgColorScheme.Yellow -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_green,
                            R.color.sdk_pay_rainbow_green_light
                        )
                    }
                }
                // The same resolved color is applied to every non-null compound drawable as a
                // SRC_IN filter, which keeps each drawable's shape and replaces its colors.
                it.compoundDrawables.forEach { drawable ->
                    drawable?.colorFilter =
                        ContextCompat.getColor(requireContext(), discountTextColorRes).run {
                            PorterDuffColorFilter(this, PorterDuff.Mode.SRC_IN)
                        }
                }
            }
            selectedCouponNominalLayout?.let {
                // Uses the same scheme grouping as the text color, but with the subdued attribute
                // and fallback pairs; the resolved color tints the layout's background if it has
                // one.
                val discountBgColorRes = when (selectedCoupon.colorScheme) {
                    BgColorScheme.Blue, BgColorScheme.Amber, BgColorScheme.Grey, BgColorScheme.Red,
                    BgColorScheme.Rainbow, BgColorScheme.Chocolate -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_purple_subdued,
                            R.color.sdk_pay_rainbow_purple_subdued_light
                        )
                    }
                    BgColorScheme.Cyan -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_violet_subdued,
                            R.color.sdk_pay_rainbow_violet_subdued_light
                        )
                    }
                    BgColorScheme.Green -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_raspberry_pink_subdued,
                            R.color.sdk_pay_rainbow_raspberry_pink_subdued_light
                        )
                    }
                    BgColorScheme.Yellow -> {
                        ResourceUtils.resolveColorRes(
                            requireContext(),
                            R.attr.sdk_pay_rainbow_green_subdued,
                            R.color.sdk_pay_rainbow_green_subdued_light
                        )
                    }
                }.run {
                    ContextCompat.getColor(requireContext(), this)
                }.let { color -> it.background?.setTint(color) }
            }
            // The adapter receives the full coupon list in the selected state too, so the expanded
            // list still shows every coupon.
            couponAdapter?.submitList(coupons)
            couponList?.isVisible = isVisible
            couponSelectionHint?.isVisible = isVisible
        } else if (couponsState is CouponsUnavailable) {
            // A CouponsUnavailable state, like BonusesLoading below, shows the progress layout
            // again. Only setContentVisibility hides it.
            progressIndicatorLayout?.isVisible = true
        }

        if (bonusesState is BonusesLoading) {
            progressIndicatorLayout?.isVisible = true
        }
        // Every visible bonuses state sets the dividers, shows the cell, chooses which of total
        // count, withdraw count, status text and switch to show, and ends with
        // showBonusAccumulated.
        if (bonusesState is BonusesUnavailable) {
            setBonusDividersVisible(couponsState !is CouponsNone)
            bonusesCellLayout?.isVisible = true

            bonusesTotalCount?.isVisible = false
            bonusesWithdrawCount?.isVisible = false
            bonusesStatusText?.apply {
                isVisible = true
                text = getString(R.string.sdk_pay_bonuses_unavailable)
            }
            // The unavailable text always uses the normal, non-error color.
            bonusesStatusText?.let { applyBonusTextColor(it, false) }
            bonusesSwitcher?.isVisible = false
            showBonusAccumulated(bonusesState.accumulatedBonuses)
        } else if (bonusesState is BonusesRedeemable) {
            val isError = bonusesState.isError
            val isChecked = bonusesState.isChecked
            setBonusDividersVisible(couponsState !is CouponsNone)
            bonusesCellLayout?.isVisible = true

            bonusesTotalCount?.run {
                isVisible = true
                text = requireContext()
                    .getString(R.string.sdk_pay_bonuses_total_count, 0)
                // Total count and status text share the state's isError flag, so an error colors
                // both.
                applyBonusTextColor(this, isError)
            }
            bonusesWithdrawCount?.isVisible = false
            bonusesStatusText?.apply {
                isVisible = true
                text = getString(R.string.sdk_pay_bonuses_nothing_to_redeem)
            }
            bonusesStatusText?.let { applyBonusTextColor(it, isError) }
            // The switch shows the state's isChecked value; setting it here does not go through
            // the click listener set in onViewCreated.
            bonusesSwitcher?.apply {
                isVisible = true
                this.isChecked = isChecked
            }
            showBonusAccumulated(bonusesState.accumulatedBonuses)
        } else if (bonusesState is BonusesWithdrawable) {
            // Withdrawable and Withdrawn show both counts and hide the status text. They differ
            // only in the switch position: checked here, unchecked for Withdrawn.
            val totalBonuses = bonusesState.totalBonuses
            val withdrawBonuses = bonusesState.withdrawBonuses
            setBonusDividersVisible(couponsState !is CouponsNone)
            bonusesCellLayout?.isVisible = true

            // These branches do not call applyBonusTextColor, so the total count keeps the color
            // set by the last call that did.
            bonusesTotalCount?.run {
                isVisible = true
                text = requireContext()
                    .getString(R.string.sdk_pay_bonuses_total_count, totalBonuses)
            }
            bonusesWithdrawCount?.run {
                isVisible = true
                text =
                    requireContext().getString(R.string.sdk_pay_bonuses_withdraw_count, withdrawBonuses)
            }
            bonusesStatusText?.isVisible = false
            bonusesSwitcher?.apply {
                isVisible = true
                isChecked = true
            }
            showBonusAccumulated(bonusesState.accumulatedBonuses)
        } else if (bonusesState is BonusesWithdrawn) {
            val totalBonuses = bonusesState.totalBonuses
            val withdrawBonuses = bonusesState.withdrawBonuses
            setBonusDividersVisible(couponsState !is CouponsNone)
            bonusesCellLayout?.isVisible = true

            bonusesTotalCount?.run {
                isVisible = true
                text = requireContext()
                    .getString(R.string.sdk_pay_bonuses_total_count, totalBonuses)
            }
            bonusesWithdrawCount?.run {
                isVisible = true
                text =
                    requireContext().getString(R.string.sdk_pay_bonuses_withdraw_count, withdrawBonuses)
            }
            bonusesStatusText?.isVisible = false
            bonusesSwitcher?.apply {
                isVisible = true
                isChecked = false
            }
            showBonusAccumulated(bonusesState.accumulatedBonuses)
        } else if (bonusesState is BonusesMaxDiscount) {
            val isError = bonusesState.isError
            val isChecked = bonusesState.isChecked
            setBonusDividersVisible(couponsState !is CouponsNone)
            bonusesCellLayout?.isVisible = true

            bonusesTotalCount?.isVisible = false
            bonusesWithdrawCount?.isVisible = false
            bonusesStatusText?.apply {
                isVisible = true
                text = getString(R.string.sdk_pay_bonuses_coupon_max_discount)
            }
            bonusesStatusText?.let { applyBonusTextColor(it, isError) }
            bonusesSwitcher?.apply {
                isVisible = true
                this.isChecked = isChecked
            }
            showBonusAccumulated(bonusesState.accumulatedBonuses)
        } else if (bonusesState is BonusesMinPrice) {
            val isError = bonusesState.isError
            val isChecked = bonusesState.isChecked
            setBonusDividersVisible(couponsState !is CouponsNone)
            bonusesCellLayout?.isVisible = true

            bonusesTotalCount?.isVisible = false
            bonusesWithdrawCount?.isVisible = false
            bonusesStatusText?.apply {
                isVisible = true
                text = getString(R.string.sdk_pay_bonuses_min_price)
            }
            bonusesStatusText?.let { applyBonusTextColor(it, isError) }
            bonusesSwitcher?.apply {
                isVisible = true
                this.isChecked = isChecked
            }
            showBonusAccumulated(bonusesState.accumulatedBonuses)
        } else if (bonusesState is BonusesHidden) {
            bonusesCellLayout?.isVisible = false
            bonusesAccumulateView?.isVisible = false
        }
        // The discount block is hidden only when there is no coupon cell and no bonuses cell; any
        // other pair of states shows it.
        rootDiscountLayout?.isVisible =
            !(couponsState is CouponsNone && bonusesState is BonusesHidden)
        updatePaymentMethods(paymentMethods, selectedPaymentMethod)

        // Every button label is formatted with the same total. Only the basic button switches to
        // the proceed string in multipurchase mode.
        purchaseButton?.text =
            if (multipurchaseMode) {
                getString(R.string.sdk_pay_proceed_purchase_button, total)
            } else {
                getString(R.string.sdk_pay_purchase_button, total)
            }
        sbpPurchaseButtonPrice?.text =
            getString(R.string.sdk_pay_purchase_button, total)
        sberPayPurchaseButtonPrice?.text =
            getString(R.string.sdk_pay_purchase_button, total)
        eripPurchaseButtonPrice?.text =
            getString(R.string.sdk_pay_purchase_button, total)
        // Type checks such as is CardPaymentMethod match any instance of that type, while the bare
        // NoPaymentMethod branch matches by equality. Any type not listed falls into else and
        // hides the basic button.
        val isNeedPurchaseButton = selectedPaymentMethod.let {
            when (it) {
                is CardPaymentMethod, is SbpPaymentMethod -> true
                // For NoPaymentMethod the basic button follows isAuthorized. An unauthorized user
                // with NoPaymentMethod sees the sberPayPurchaseButton container instead, and an
                // authorized user sees the basic button.
                NoPaymentMethod -> {
                    isAuthorized
                }
                is DefaultValidator -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
        basicPurchaseButtonLayout?.isVisible = isNeedPurchaseButton
        // The sbpPurchaseButton container is shown when the selection equals SbpOption or is any
        // SberPayOption. Its visibility is set apart from the basic button's, so both can be
        // visible at once.
        sbpPurchaseButton?.isVisible = selectedPaymentMethod == SbpOption ||
                selectedPaymentMethod is SberPayOption
        sberPayPurchaseButton?.isVisible = !isAuthorized &&
                selectedPaymentMethod == NoPaymentMethod
        // The eripPurchaseButton container is shown only when the selection equals EripOption.
        eripPurchaseButton?.isVisible = selectedPaymentMethod == EripOption
    }

    companion object {
        /**
         * Uppercases only the first character with Locale.ROOT, so the device locale does not
         * change the result: "abc" becomes "Abc", and an empty string is returned unchanged. The
         * uppercase form can be longer than one character, so "ßx" becomes "SSx".
         */
        fun capitalizeFirst(s: String): String {
            return if (s.length > 0) {
                s[0].toString().uppercase(Locale.ROOT) + s.substring(1)
            } else s
        }
    }
}
