/*
 * Implements a single function object that runs one of thirty unrelated single-argument bodies,
 * picked by the kind fixed at construction; any kind outside 0 to 28 takes the last branch. The
 * bodies cover several jobs: parsing payment server JSON into DTOs and models, rendering payment
 * screen states onto fragment views, chaining deferred network tasks, ad event and broken-creative
 * bookkeeping, and small file, cache, clipboard and preference helpers. Each branch casts both
 * target and the argument to the types it needs. A target or argument that does not match the kind
 * therefore throws ClassCastException at the first cast. Branches that act only through side
 * effects return Unit.
 */
package unnamed

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import io.bidmachine.AdProcessCallback
import io.bidmachine.AdResponse
import io.bidmachine.AdResponseAdProcessCallback
import io.bidmachine.TrackEventType
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import ru.rustore.sdk.pay.model.PackageName
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url
import zombie.survival.craft.z.R

/** Several single-argument lambda bodies sharing one class; [kind] selects the body. */
class LambdaDispatcher2(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Fixes kind to 2, the error-reporting branch; the given target is later handed to each posted
     * ReportTask, while reporter itself is not stored.
     */
    constructor(reporter: ErrorReporter, target: Any?) : this(target, 2)

    /**
     * Dispatches on kind; p1 must already have the type the chosen branch casts it to, and the
     * result type differs per branch (Unit, nullable model, list, task or Boolean).
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only asserts the argument type; the exception itself is discarded and
                // the tracker just records that an I/O failure happened.
                p1 as IOException
                (target as IoErrorTracker).ioFailed = true
                return Unit
            }
            1 -> {
                val json = p1 as String
                // Any malformed JSON, missing key or wrong value type is caught and turned into
                // null, so callers get either a full identifier or nothing; for example
                // {"installationId":"a","versionCode":5,"installationDate":0} parses, while
                // dropping versionCode yields null.
                return runCatching {
                    val params = JSONObject(json)
                    val installationId = params.getString("installationId")
                    val versionCode = VersionCode(params.getLong("versionCode"))
                    val installationDate = params.getLong("installationDate")
                    RemoteInstallIdentifier(
                        installationId,
                        versionCode,
                        installationDate
                    )
                }.getOrNull()
            }
            2 -> {
                val error = (p1 as ReportEvent).error
                // Events without an error are ignored; otherwise the error is posted as a
                // ReportTask of kind 1 together with this dispatcher's target.
                if (error != null) {
                    ErrorReporter.post(ReportTask(error, target, 1))
                }
                return Unit
            }
            3 -> {
                val response = p1 as HttpResponse
                val handler = target as ResponseHandler
                // Status 400 or above takes the error path (a 404 becomes an HttpErrorTask), while
                // anything below, such as 204, continues to the follow-up request.
                return if (response.code >= 400) {
                    DeferredTask(HttpErrorTask(handler, response))
                } else {
                    val client = handler.client
                    // The success path wraps CallableLambda kind 21 as a deferred task, chains
                    // FunctionLambda kind 27 onto it with the same client and response, and wraps
                    // the chain with the io dispatcher.
                    val request = DeferredTask(CallableLambda(21, client, response))
                    val chained = ChainedTask(request, FunctionLambda(27, client, response), 1)
                    DispatchedTask(chained, TaskDispatchers.io(), 1)
                }
            }
            4 -> {
                val body = (p1 as HttpResponse).body
                return buildList {
                    // The payload must hold a top-level "body" array; an empty array gives an
                    // empty list, while a missing field in any element throws JSONException out of
                    // invoke, since nothing here catches it.
                    val items = JSONObject(body).getJSONArray("body")
                    for (index in 0 until items.length()) {
                        val jsonObject = items.getJSONObject(index)
                        add(
                            BankAppDto(
                                jsonObject.getString("name"),
                                jsonObject.getString("logoUrl"),
                                jsonObject.getString("packageName"),
                                jsonObject.getString("schema"),
                            )
                        )
                    }
                }
            }
            5 -> {
                val response = p1 as HttpResponse
                val logger = (target as SessionRepository).sessionMapper.logger
                // Parsing failures are not swallowed: they are logged through the session mapper's
                // logger and rethrown as a common payment exception carrying the original message.
                return runCatching {
                    JSONObject(response.body)
                        .getJSONObject("body")
                        .run {
                            AnonymousSession(
                                getString("url"),
                                getString("jwe"),
                                if (has("sandboxEnabled") && !isNull("sandboxEnabled")) {
                                    getBoolean("sandboxEnabled")
                                } else {
                                    false
                                },
                                optBoolean("whitelabel", false),
                            )
                        }
                }
                    .getOrElse { cause ->
                        val message =
                            "Error deserialization of anonymous session. " + "Message: ${cause.message}"
                        val exception = RuStorePaymentException.RuStorePaymentCommonException(message)
                        ExceptionLogger.report(logger.sink, exception)
                        // Throwing after reporting means the caller never receives a partial or
                        // null session.
                        throw exception
                    }
            }
            6 -> {
                // The state is read from the nested "body" object, not the top level, so a
                // response without that object throws JSONException.
                val body = JSONObject((p1 as HttpResponse).body).getJSONObject("body")
                return stringOrNull("acknowledgementState", body)
            }
            7 -> {
                val fragment = target as PaymentMethodsFragment
                val state = p1 as PaymentScreenState
                // The idle state and any state other than content or loading leave every view as
                // it was.
                if (state != PaymentScreenStates.idle) {
                    if (state is PaymentContentState) {
                        val priceInfo = state.priceInfo
                        fragment.loadingView?.visibility = View.GONE
                        fragment.contentView?.visibility = View.VISIBLE
                        val adapter = fragment.methodsAdapter
                        if (adapter != null) {
                            // The new method list goes to the adapter's differ with no commit
                            // callback.
                            adapter.differ.submitList(state.paymentMethods, null)
                        }
                        fragment.buttonsContainer?.visibility = View.VISIBLE
                        // The arrow next to the price appears only when the price info is a
                        // DetailedPriceInfo.
                        fragment.bankArrow?.visibility =
                            if (priceInfo is DetailedPriceInfo) View.VISIBLE else View.GONE
                        val mainButtonText =
                            fragment.getString(R.string.sdk_pay_purchase_button, state.amount.value)
                        // Without price info the price line repeats the purchase button text built
                        // from the amount.
                        val productDescriptionText =
                            if (priceInfo != null) {
                                formatPriceInfo(priceInfo, fragment.resources)
                            } else {
                                mainButtonText
                            }
                        fragment.priceText?.text = productDescriptionText
                        fragment.purchaseButtonText?.text = mainButtonText
                        fragment.confirmButtonText?.text = mainButtonText
                        val buttonState = state.buttonState
                        val isPaymentReady = state.isPaymentReady
                        val isPurchase = buttonState is PurchaseReady || buttonState is PurchasePrepared
                        val isPending = buttonState == PurchasePending
                        // Visible for ready, prepared or available states, and for pending only
                        // once payment is ready; so pending with payment not ready shows the
                        // waiting view instead, and pending with payment ready shows the button
                        // and hides the waiting view.
                        fragment.purchaseButton?.visibility =
                            if (!isPurchase && buttonState != PurchaseAvailable && (!isPending || !isPaymentReady)) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        // Retry appears only for PurchaseFailed or any PurchaseError subtype.
                        fragment.retryButton?.visibility =
                            if (buttonState != PurchaseFailed && buttonState !is PurchaseError) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        fragment.waitingView?.visibility =
                            if (isPending && !isPaymentReady) View.VISIBLE else View.GONE
                    } else if (state == PaymentScreenStates.loading) {
                        // The loading state hides every other section before showing the loading
                        // view.
                        fragment.contentView?.visibility = View.GONE
                        fragment.buttonsContainer?.visibility = View.GONE
                        fragment.purchaseButton?.visibility = View.GONE
                        fragment.retryButton?.visibility = View.GONE
                        fragment.waitingView?.visibility = View.GONE
                        fragment.loadingView?.visibility = View.VISIBLE
                    }
                }
                return Unit
            }
            8 -> {
                val fragment = target as PurchaseInfoFragment
                val state = p1 as PurchaseState
                // Only a content state is rendered; an empty state or any other state leaves the
                // views unchanged.
                if (state !is PurchaseStateEmpty && state is PurchaseStateContent) {
                    fragment.headerContainer?.visibility =
                        if (!state.hideHeader) View.VISIBLE else View.GONE
                    val product = state.purchase.product
                    val user = state.user
                    fragment.productImage?.let {
                        loadRoundedImage(
                            it,
                            product.icon.value,
                            R.drawable.sdk_pay_ic_product_image_placeholder,
                            fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                        )
                    }
                    fragment.productTitle?.text = product.title.value
                    fragment.productSubtitle?.let {
                        // Subtitle text is chosen by product subtype; a product that is neither
                        // one-time nor subscription throws NoWhenBranchMatchedException.
                        it.text =
                            when (product) {
                                is OneTimeProduct ->
                                    fragment.getString(R.string.sdk_pay_product_purchase_subtitle)
                                is SubscriptionProduct ->
                                    fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                                else -> throw NoWhenBranchMatchedException()
                            }
                    }
                    // The user block is shown only when a user is present; the avatar image is
                    // loaded only when the user has an avatar URL.
                    if (user != null) {
                        fragment.userNameText?.text = user.name
                        val avatarUrl = user.avatarUrl
                        if (avatarUrl != null) {
                            fragment.userAvatar?.let {
                                loadImage(it, avatarUrl.value, R.drawable.sdk_pay_no_user_avatar, 4)
                            }
                        }
                        fragment.userInfoView?.visibility = View.VISIBLE
                    } else {
                        fragment.userInfoView?.visibility = View.GONE
                    }
                }
                return Unit
            }
            9 -> {
                // The Unit argument carries no data; it only triggers the card payment error with
                // a fixed message.
                p1 as Unit
                (target as CardPaymentViewModel).onPaymentError("Error occurred during payment by card")
                return Unit
            }
            10 -> {
                val fragment = target as BankSelectionFragment
                val state = p1 as BankListState
                // Each of the three handled states leaves exactly one of loading, error or content
                // visible; other states change nothing.
                if (state == BankListStates.loading) {
                    fragment.errorView?.visibility = View.GONE
                    fragment.contentView?.visibility = View.GONE
                    fragment.loadingView?.visibility = View.VISIBLE
                } else if (state == BankListStates.error) {
                    fragment.contentView?.visibility = View.GONE
                    fragment.loadingView?.visibility = View.GONE
                    fragment.errorView?.visibility = View.VISIBLE
                } else if (state is BankListLoaded) {
                    val bankList = state.banks
                    fragment.errorView?.visibility = View.GONE
                    fragment.loadingView?.visibility = View.GONE
                    fragment.bankRecycler?.let {
                        val viewModel = fragment.viewModel.value
                        // A new adapter is built on every loaded state, with taps routed to the
                        // view model's selectBank through a bound reference.
                        it.adapter = BankAppAdapter(bankList, viewModel::selectBank)
                    }
                    fragment.contentView?.visibility = View.VISIBLE
                }
                return Unit
            }
            11 -> {
                val body = (p1 as HttpResponse).body
                return buildList {
                    val items = JSONObject(body).getJSONArray("body")
                    for (index in 0 until items.length()) {
                        val jsonObject = items.getJSONObject(index)
                        val productId = jsonObject.getString("productId")
                        val type = jsonObject.getString("type")
                        val amountLabel = jsonObject.getString("amountLabel")
                        // Price is null when the key is absent.
                        val price = if (jsonObject.has("price")) jsonObject.getInt("price") else null
                        val currency = jsonObject.getString("currency")
                        val imageUrl = jsonObject.getString("imageUrl")
                        val promoImageUrl = stringOrNull("promoImageUrl", jsonObject)
                        val title = jsonObject.getString("title")
                        val description = stringOrNull("description", jsonObject)
                        val subscriptionJson =
                            if (jsonObject.has("subscriptionInfo") && !jsonObject.isNull("subscriptionInfo")) {
                                jsonObject.getJSONObject("subscriptionInfo")
                            } else {
                                null
                            }
                        val subscriptionInfo =
                            if (subscriptionJson != null) {
                                val periodsJson = subscriptionJson.getJSONArray("periods")
                                // Periods keep the array order; each period's currency and price
                                // are optional in the same way as the product's.
                                val periods = ArrayList<SubscriptionPeriodDto>()
                                for (periodIndex in 0 until periodsJson.length()) {
                                    val periodJson = periodsJson.getJSONObject(periodIndex)
                                    val period = periodJson.getString("period")
                                    val duration = periodJson.getString("duration")
                                    val periodCurrency = stringOrNull("currency", periodJson)
                                    val periodPrice =
                                        if (periodJson.has("price")) periodJson.getInt("price") else null
                                    periods.add(SubscriptionPeriodDto(period, duration, periodCurrency, periodPrice))
                                }
                                SubscriptionInfoDto(periods)
                            } else {
                                null
                            }
                        add(
                            ProductDto(
                                productId,
                                type,
                                amountLabel,
                                price,
                                currency,
                                imageUrl,
                                promoImageUrl,
                                title,
                                description,
                                subscriptionInfo
                            )
                        )
                    }
                }
            }
            12 -> {
                // Each purchase DTO is converted in order by the repository's mapper, so the
                // result has the same length as the input.
                val purchases = p1 as List<PurchaseDto>
                val mapper = (target as PurchasesRepository).purchaseMapper
                return purchases.map { mapper.map(it) }
            }
            13 -> {
                p1 as Unit
                (target as MobilePaymentViewModel).onPaymentError(
                    "Error occurred during payment by mobile phone account"
                )
                return Unit
            }
            14 -> {
                val state = p1 as PurchaseButtonState
                val view = target as PurchaseButtonView
                view.buttonText?.text = state.text
                // The icon is hidden whenever the state asks for hideIcon, independently of the
                // text update.
                view.iconView?.visibility = if (!state.hideIcon) View.VISIBLE else View.GONE
                return Unit
            }
            15 -> {
                val result = p1 as SbpPurchaseResult
                val viewModel = target as SbpPaymentViewModel
                // The current purchase state decides the reaction: empty logs and reports an
                // unsupported-type error, content notifies the listener with the invoice, and any
                // other state does neither.
                val state = viewModel.purchaseState.value as PurchaseState
                if (state is PurchaseStateEmpty) {
                    val exception =
                        RuStorePaymentException.RuStorePaymentCommonException(
                            "Unsupported purchase type during purchase with sbp binding"
                        )
                    ExceptionLogger.report(viewModel.logger.sink, exception)
                    viewModel.onError(exception)
                } else if (state is PurchaseStateContent) {
                    viewModel.purchaseListener.onPurchased(result.invoice)
                }
                // Navigation to the completed event and storing the purchase id run for every
                // state, including after the error path.
                viewModel.navigator.navigate(PaymentEvents.completed)
                val purchaseId: PurchaseId = result.purchaseId
                viewModel.purchaseTracker.store.setPurchaseId(purchaseId)
                return Unit
            }
            16 ->
                return (p1 as List<BankAppDto>).map { dto ->
                    BankApp(
                        BankName(dto.name),
                        Url(dto.logoUrl),
                        PackageName(dto.packageName),
                        DeepLinkScheme(dto.schema)
                    )
                }
            17 -> {
                (p1 as AdProcessCallback).processClickVerified(target as io.bidmachine.util.l)
                return Unit
            }
            18 -> {
                val response = p1 as AdResponse
                val trackedEvents = (target as AdResponseAdProcessCallback).trackedEvents
                val eventType = TrackEventType.Show
                // eventFinish runs only when add returns true for the Show type, so a collection
                // that already reports it as present suppresses a repeated call.
                if (trackedEvents.add(eventType)) {
                    response.eventFinish(eventType, true)
                }
                return Unit
            }
            19 -> {
                val impressions = p1 as List<io.bidmachine.rendering.model.o>
                val detector = target as io.bidmachine.rendering.internal.detector.brokencreative.e
                // The whole evaluation runs only while detector.a() is true; otherwise nothing is
                // computed or changed.
                if (detector.a()) {
                    var totalViewabilityCovered = 0.0
                    var totalDuration = 0.0
                    // Sums duration over all entries and separately over entries whose a flag is
                    // set; for durations 3 (flag set) and 1 (flag clear) the sums are 3 and 4,
                    // giving a ratio of 0.75.
                    for (data in impressions) {
                        val duration = data.b.c
                        if (data.a) {
                            totalViewabilityCovered += duration.toDouble()
                        }
                        totalDuration += duration.toDouble()
                    }
                    val viewabilityCovered =
                        if (totalDuration == 0.0) {
                            0.0
                        } else {
                            totalViewabilityCovered / totalDuration
                        }
                    val config = detector.c
                    // The ratio is compared against config.f; with 0.75 and a threshold of 0.5 the
                    // result counts as valid.
                    val isValid = viewabilityCovered >= config.f
                    // A result is produced unless config.c is set and the ratio fails the
                    // threshold.
                    if (!config.c || isValid) {
                        val result =
                            io.bidmachine.rendering.model.r(
                                if (isValid) 1.0 else 0.0,
                                detector.a,
                                detector.b,
                                System.currentTimeMillis() - detector.k,
                                impressions
                            )
                        // A result already contained in detector.f is skipped unless detector.c.d
                        // is set, so duplicates are only recorded when that flag allows them.
                        if (detector.c.d || !detector.f.contains(result)) {
                            detector.f.add(result)
                            if (detector.a()) {
                                io.bidmachine.g2.l(
                                    "BrokenCreativeDetector",
                                    "Notify detector result: %s",
                                    false,
                                    result
                                )
                                val listener = detector.d
                                val controller = listener.c as io.bidmachine.rendering.internal.controller.b0
                                // The controller's listener is called only while its AtomicBoolean
                                // is still false.
                                if (!(controller.c.e as AtomicBoolean).get()) {
                                    controller.i?.e(result)
                                }
                            }
                        }
                    }
                    // detector.c() runs when the mode matches the outcome (ValidCreative with a
                    // valid ratio, BrokenCreative with an invalid one) or the mode is Never; in
                    // every other case detector.i is set to true.
                    val mode = detector.c.e
                    if (mode == io.bidmachine.rendering.model.y0.ValidCreative && isValid ||
                        mode == io.bidmachine.rendering.model.y0.BrokenCreative && !isValid ||
                        mode == io.bidmachine.rendering.model.y0.Never
                    ) {
                        detector.c()
                    } else {
                        detector.i.set(true)
                    }
                }
                return Unit
            }
            20 -> {
                val message = p1 as io.bidmachine.rendering.model.s0
                val dialog: Dialog = target as io.bidmachine.rendering.view.b
                val text = message.c
                // The message's enum ordinal is looked up in a switch table: 1 passes the text and
                // dialog context to util.p.r, 2 copies the text to the clipboard, and any other
                // value does nothing; both actions swallow failures through runCatching.
                when (io.bidmachine.rendering.view.a.`$EnumSwitchMapping$0`[message.a.ordinal]) {
                    1 ->
                        runCatching {
                            io.bidmachine.util.p.r(dialog.context, text)
                        }
                    2 ->
                        runCatching {
                            val context = dialog.context
                            val clipboard =
                                try {
                                    // A failing lookup or a service that is not a ClipboardManager
                                    // gives null, and then nothing is copied.
                                    context.getSystemService("clipboard") as? ClipboardManager
                                } catch (e: Throwable) {
                                    null
                                }
                            // The clip is created with an empty label and the message text as
                            // plain text.
                            clipboard?.setPrimaryClip(ClipData.newPlainText("", text))
                        }
                    else -> {}
                }
                return Unit
            }
            21 -> {
                val key = p1 as String
                val file = (target as io.bidmachine.util.cache.o).f(key)
                // Pairs the key with the file found by the cache lookup, or returns null when the
                // lookup yields none.
                return if (file != null) Pair(key, file) else null
            }
            22 -> {
                // Only regular files are counted; directories and missing paths return false and
                // leave the counter unchanged, so the result also works as a filter predicate.
                val isFile = (p1 as File).isFile
                if (isFile) {
                    (target as FileCounter).count++
                }
                return isFile
            }
            23 -> {
                val status = p1 as String
                val repository = target as PaymentStatusRepository
                // A deferred task over DefaultCallable is placed on the io scheduler through
                // withScheduler, then chained to FunctionLambda kind 8 carrying the repository and
                // status; the built chain is returned, not run here.
                val source = DeferredTask(DefaultCallable.instance)
                val scheduler = TaskDispatchers.io()
                val dispatched = withScheduler(scheduler, source, scheduler)
                return ChainedTask(dispatched, FunctionLambda(8, repository, status), 1)
            }
            24 -> {
                p1 as Unit
                (target as CloseAction).owner.navigator.dialog
                    ?.dismissAllowingStateLoss()
                return Unit
            }
            25 -> {
                val body = (p1 as HttpResponse).body
                return buildList {
                    // Every key of the "body" object becomes one entry whose value is read with
                    // getString; an empty object gives an empty list.
                    val jsonObject = JSONObject(body).getJSONObject("body")
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        add(PreferenceEntryDto(key, jsonObject.getString(key)))
                    }
                }
            }
            26 -> {
                // The same placeholder serves both success branches when the product or app icon
                // cannot be shown.
                val placeholder: Int? = R.drawable.sdk_pay_ic_product_image_placeholder
                val state = p1 as PaymentResultState
                val fragment = target as PaymentResultFragment
                // An app purchase success always shows product info and hides user info, loading
                // and the close button; only the header depends on the state.
                if (state is AppPurchaseSuccess) {
                    val application = state.purchase.application
                    fragment.headerView?.visibility = if (state.showHeader) View.VISIBLE else View.GONE
                    fragment.productInfoView?.visibility = View.VISIBLE
                    fragment.userInfoView?.visibility = View.GONE
                    fragment.loadingView?.visibility = View.GONE
                    fragment.closeButton?.visibility = View.GONE
                    fragment.productImage?.let {
                        loadRoundedImage(
                            it,
                            application.iconUrl.value,
                            placeholder,
                            fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                        )
                    }
                    fragment.productTitle?.text = application.name.value
                    fragment.productSubtitle?.text =
                        fragment.getString(R.string.sdk_pay_application_purchase_subtitle)
                    fragment.resultView?.visibility = View.VISIBLE
                    fragment.resultImage?.setImageResource(R.drawable.sdk_pay_illustration_success_result)
                    fragment.resultMessage?.setText(R.string.payment_result_success_message)
                    fragment.resultActions?.visibility = View.VISIBLE
                } else if (state is ProductPurchaseSuccess) {
                    val user = state.user
                    val showHeader = state.showHeader
                    val product = state.purchase.product
                    fragment.headerView?.visibility = if (showHeader) View.VISIBLE else View.GONE
                    // For a product purchase, product info follows hideProductInfo, and user info
                    // needs both a user and a visible header.
                    fragment.productInfoView?.visibility =
                        if (!state.hideProductInfo) View.VISIBLE else View.GONE
                    fragment.userInfoView?.visibility =
                        if (user != null && showHeader) View.VISIBLE else View.GONE
                    fragment.loadingView?.visibility = View.GONE
                    fragment.productImage?.let {
                        loadRoundedImage(
                            it,
                            product.icon.value,
                            placeholder,
                            fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                        )
                    }
                    fragment.productTitle?.text = product.title.value
                    fragment.productSubtitle?.let {
                        it.text =
                            when (product) {
                                is OneTimeProduct ->
                                    fragment.getString(R.string.sdk_pay_product_purchase_subtitle)
                                is SubscriptionProduct ->
                                    fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                                else -> throw NoWhenBranchMatchedException()
                            }
                    }
                    fragment.resultView?.visibility = View.VISIBLE
                    fragment.resultImage?.setImageResource(R.drawable.sdk_pay_illustration_success_result)
                    fragment.resultMessage?.setText(R.string.payment_result_success_message)
                    fragment.resultActions?.visibility = View.VISIBLE
                    // Close button visibility is taken directly from the state's showClose flag.
                    fragment.closeButton?.visibility = if (state.showClose) View.VISIBLE else View.GONE
                    // The possibly null user is bound after the views are set, with false as the
                    // second argument.
                    fragment.bindUser(user, false)
                } else if (state is AppPurchaseError) {
                    // Both purchase error branches delegate to renderPurchaseState; the app error
                    // always passes cancelable true and no details, while the product error
                    // forwards cancelability, details and the support flag from the state.
                    fragment.renderPurchaseState(state.error, state.purchase.appInfo, true, null, false, false)
                } else if (state is ProductPurchaseError) {
                    fragment.renderPurchaseState(
                        state.error,
                        state.purchase.productInfo,
                        state.isCancelable,
                        state.details,
                        true,
                        state.showSupport
                    )
                } else if (state is InvoiceError) {
                    // Invoice error and invoice status share renderInvoiceState; the error form is
                    // never cancelable and has no details, while the status form forwards both.
                    fragment.renderInvoiceState(state.invoiceId, state.error, false, null, false)
                } else if (state is InvoiceStatus) {
                    fragment.renderInvoiceState(
                        state.invoiceId,
                        state.error,
                        state.isCancelable,
                        state.details,
                        true
                    )
                }
                // Any other result state leaves the fragment untouched.
                return Unit
            }
            27 ->
                return PaymentMethodsParser.parse((p1 as HttpResponse).body)
            28 -> {
                val entries = p1 as List<PreferenceEntryDto>
                val syncer = target as PreferenceSyncer
                val mapped =
                    entries.map {
                        val key = it.key
                        // All keys are validated before anything is stored, because map finishes
                        // first; with keys "a" and " " the check throws IllegalStateException and
                        // no entry is written.
                        check(!key.isBlank())
                        PreferenceEntry(key, it.value)
                    }
                val store = syncer.store
                for (entry in mapped) {
                    // Each entry gets its own editor and a synchronous commit on the calling
                    // thread, so entries are persisted one by one in list order.
                    val editor = store.preferences.edit()
                    editor.putString(entry.key, entry.value)
                    editor.commit()
                }
                return mapped
            }
            else -> {
                // Handles every kind outside 0 to 28; the Unit argument only triggers the auth
                // success handling.
                p1 as Unit
                val viewModel = target as PayAuthViewModel
                val analytics = viewModel.analytics
                val tracker = analytics.tracker
                val params =
                    buildMap<String, String> {
                        // Provider params are copied first and the fixed payment key is put
                        // afterwards, so it overrides a provider value with the same name.
                        putAll(analytics.paramsProvider.params())
                        put("rustore_payment", "3")
                    }
                tracker.track("payAuthSuccess", params)
                val session = viewModel.authInteractor.session
                val request = AuthSuccessRequest()
                // The success request is executed on the auth session with a CallbackLambda of
                // kind 2 built around the same request object.
                session.execute(request, CallbackLambda(request, 2))
                return Unit
            }
        }
    }
}
