/*
 * Runs one of many small payment-sheet actions inside a single function object, picked by caseId
 * when the object is invoked. Each branch casts host and extra to the types it needs and treats
 * the invoke argument p1 as its input, so a caseId must be paired with matching host and extra
 * objects or the casts throw ClassCastException. The actions fall into a few groups. Some push a
 * fragment into pay_container with fade animations. Some set up a themed web view with a
 * JavaScript bridge and restore its saved state. Some bind to a store service or a billing
 * connection and report through an emitter. Some build request and analytics chains, and some
 * instances are fed into those chains as their steps.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.safedk.android.utils.Logger
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import ru.rustore.sdk.pay.model.RuStorePaymentException
import zombie.survival.craft.z.R

/**
 * Holds the branch number and two opaque objects whose meaning depends on that branch; any caseId
 * outside 0 to 28, negative ones included, runs the email fragment branch.
 */
class PaySheetDispatcher(val caseId: Int, val host: Any?, val extra: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Sets caseId 1, which connects the given connector using this context's package name.
     */
    constructor(connector: BillingConnector, context: Context) : this(1, context, connector)

    /**
     * Most branches return Unit, but branch 9 returns a string, branches 15, 17, 27 and 28 return
     * chains, branch 25 returns a PurchaseOperation, and branch 8 returns whatever send returns.
     * Branches 11, 13 and 28 can also return null early from invoke itself.
     */
    override fun invoke(p1: Any?): Any? {
        val result: Any? = when (caseId) {
            0 -> {
        val context = host as Context
        val b = extra as OverlappingViewInfo
        // The connection to unbind is read from the holder object passed as extra, so that holder
        // must already carry the connection that was bound.
        ServiceBinder2.unbind(context, b.connection as ServiceConnection)
        Unit
            }
            1 -> {
        // Both result callbacks wrap the same emitter, one with variant 0 and one with variant 1,
        // so the outcome of the connect call reaches the subscriber through that emitter.
        val emitter = p1 as SingleEmitterImpl
        try {
            val connector = extra as BillingConnector
            val conn = host as Context
            val pkg = conn.packageName
            BillingConnector.connect(
                connector, conn, pkg,
                ResultCallback(emitter, 0),
                ResultCallback(emitter, 1),
            )
        } catch (t: Throwable) {
            // A throw from the casts or from connect goes to the emitter as an error, so the
            // subscriber sees a failure and the exception does not escape invoke.
            emitter.emitError(t)
        }
        Unit
            }
            2 -> {
        // The remote identifier may be null. In that case neither condition below can hold and
        // nothing is written.
        val remote = p1 as RemoteInstallIdentifier?
        val code = (extra as LongResult).value
        val storePair = host as InstallationStore
        val local = storePair.storage.read()

        // Worked cases: with no stored value, remote version 7 and code 7, the first condition
        // holds and the identifier is saved. With stored version 5, remote 7 and code 7, the
        // second holds and the value is overwritten. With code 6, or with a remote version equal
        // to the stored one, nothing is written.
        val localMissing = local == null && remote != null && code == remote.versionCode.value
        val newerRemote = local != null && remote != null &&
                local.versionCode.value < remote.versionCode.value &&
                code == remote.versionCode.value

        // Persist the remote identifier when nothing is stored yet or it belongs to a newer version
        if ((localMissing || newerRemote) && remote != null) {
            // Stores the three fields as one JSON string under a fixed preference key. apply()
            // commits in the background, so a read right after may still see the old value.
            val json = JSONObject()
            json.put("installationId", remote.installationId)
            json.put("versionCode", remote.versionCode.value)
            json.put("installationDate", remote.installationDate)
            val serialized = json.toString()
            val editor = storePair.storage.dataSource.preferences.edit()
            editor.putString("INSTALL_IDENTIFIER_VALUE_KEY", serialized)
            editor.apply()
        }
        Unit
            }
            3 -> {
        // Fails fast with NoPackageError unless at least one of the two store packages is
        // installed, and checks that before querying services for the provider action.
        val emitter = p1 as SingleEmitterImpl
        val sdkParams = host as ConnectivityProvider
        val context = sdkParams.context

        if (!ServiceBinder2.isPackageInstalled(context, "ru.vk.store.qa") &&
            !ServiceBinder2.isPackageInstalled(context, "ru.vk.store")
        ) {
            emitter.emitError(NoPackageError())
        } else {
            val serviceIntent = Intent("ru.vk.store.provider.user.RemoteUserProfileProvider")
            val allServices = context.packageManager.queryIntentServices(serviceIntent, 0)
            // The component is chosen from every service that answers the provider action; a null
            // choice means no usable service and yields ServiceNotFoundError.
            val component = FlowConverter.selectComponent(allServices)

            if (component == null) {
                emitter.emitError(ServiceNotFoundError())
            } else {
                serviceIntent.component = component
                // The holder keeps the connection, whose two callbacks (variants 2 and 3) report
                // back to the same emitter, and it is later handed to the disposal object as well.
                val internal = OverlappingViewInfo(0).also { it.connection = UserProfileServiceConnection(
                    extra as String,
                    ResultCallback(emitter, 2),
                    ResultCallback(emitter, 3)
                )}
                val bound = context.bindService(serviceIntent, internal.connection as ServiceConnection, Context.BIND_AUTO_CREATE)
                // The cleanup is registered after bindService is called. If the emitter is
                // already disposed, the cleanup runs at once instead of being stored.
                val disposable = DispatchLambda2(5, sdkParams, internal)
                if (!emitter.disposed.get()) {
                    emitter.onDispose.set(disposable)
                } else {
                    disposable.invoke()
                }
                // A false result from bindService is reported only after disposal has been
                // registered, so the cleanup object is already in place when the error is emitted.
                if (!bound) {
                    emitter.emitError(ServiceNotFoundError())
                }
            }
        }
        Unit
            }
            4 -> {
        // The fragment tag is the fragment class's simple name. Branches 4 and 21 to 24 call k
        // with three arguments, while 6, 18 to 20, 26 and the default branch call h with an extra
        // argument 1.
        val transaction = p1 as androidx.fragment.app.FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.k(
            R.id.pay_container,
            extra as PaymentWebFragment,
            PaymentWebFragment::class.java.simpleName,
        )
        Unit
            }
            5 -> {
        // LoadingViewState shows the web view and sets it up, while DefaultInstance hides it
        // behind the loading view; no other state is handled.
        val screen = host as PaymentWebScreen
        val state = p1 as ViewState
        when (state) {
            is LoadingViewState -> {
                screen.loadingView?.visibility = View.GONE
                screen.webView?.visibility = View.VISIBLE
                val bundle = extra as Bundle?
                val vm = screen.viewModel
                screen.webView?.apply {
                    // Resolves the surface color from the theme attribute, using the light color
                    // resource as the fallback, and turns the resource id into a color before
                    // painting the web view.
                    val colorRes = ResourceUtils.resolveAttrColor(
                        screen.requireContext(),
                        R.attr.sdk_pay_surface_primary,
                        R.color.sdk_pay_surface_primary_light,
                    )
                    val bgColor = screen.requireContext().getColor(colorRes)
                    setBackgroundColor(bgColor)
                    // The bridge is exposed to page scripts under the name "Android" and forwards
                    // messages to the view model. It and the client are installed before loadUrl
                    // so the first page load already sees them.
                    addJavascriptInterface(
                        WebBridge(vm.value::handlePostMessage),
                        "Android",
                    )
                    webViewClient = PaymentWebViewClient(0, this, screen)
                    settings.javaScriptEnabled = true
                    setOnTouchListener(WebTouchListener(2))
                    val paymentUrl = screen.requireArguments().getString("paymentUrl")
                    if (paymentUrl != null) {
                        loadUrl(paymentUrl)
                    } else {
                        // A missing paymentUrl argument is reported to the view model as an error,
                        // and no page is loaded.
                        vm.value.handleError("Url for payment with mobile phone is null")
                    }
                }
                // Saved web view state is read from the "webViewState" entry and applied after the
                // load has started, so it can replace the page just requested.
                if (bundle != null) {
                    bundle.getBundle("webViewState")?.let { restored ->
                        screen.webView?.restoreState(restored)
                    }
                }
            }
            DefaultInstance -> {
                screen.webView?.visibility = View.GONE
                screen.loadingView?.visibility = View.VISIBLE
            }
        }
        Unit
            }
            6 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.h(
            R.id.pay_container,
            extra as PaySheetStepFragment,
            PaySheetStepFragment::class.java.simpleName,
            1,
        )
        Unit
            }
            7 -> {
        // Branch 7 sets up the web view for the auth fragment; its bridge carries two view model
        // callbacks, one for the session and one for web errors.
        val destination = p1 as PaymentUrlState
        val fragment = host as WebAuthFragment
        val url = destination.url
        val savedState = extra as Bundle?
        val vm = fragment.viewModel
        fragment.webView?.apply {
            val colorRes = ResourceUtils.resolveAttrColor(
                fragment.requireContext(),
                R.attr.sdk_pay_surface_primary,
                R.color.sdk_pay_surface_primary_light,
            )
            val bgColor = fragment.requireContext().getColor(colorRes)
            setBackgroundColor(bgColor)
            addJavascriptInterface(
                WebBridgeDouble(
                    vm.value::setSession,
                    vm.value::handleWebError
                ),
                "Android",
            )
            webViewClient = PaymentWebViewClient(1, fragment, url)
            settings.javaScriptEnabled = true
            setOnTouchListener(WebTouchListener(6))
            loadUrl(url.value)
        }
        if (savedState != null) {
            savedState.getBundle("webViewState")?.let { restored ->
                fragment.webView?.restoreState(restored)
            }
        }
        Unit
            }
            8 -> {
        // Sends an event whose name is the string in extra with the given argument, and returns
        // the sender's result unchanged.
        val arg = p1 as PaymentEvent
        (host as PaymentEventSender).sender.send(extra as String, arg)
            }
            9 -> {
        // Shortens the text to the requested length unless the full "name:text" form fits
        val hint = (p1 as Number).toInt()
        // A hint of 0 always yields an empty string. Otherwise the hint is compared with the value
        // lengthPlus computes from the text length, 1 and the name.
        val name = extra as String
        val source = host as String
        if (hint == 0) {
            ""
        } else if (hint < CodeUtils.lengthPlus(source.length, 1, name)) {
            val trimmed = TextHelper.trim(source).toString()
            // The cut is clamped to the length of the untrimmed text; for example, a hint of 10
            // with a 6-character text gives a cut of 6.
            val cut = Math.min(hint, source.length)
            TextHelper.trim(TextHelper.prefix(cut, trimmed)).toString()
        } else {
            JsonHelper.join(name, ":", source)
        }
            }
            10 -> {
        // Removes the layout listener passed as extra from the view passed as host.
        val target = host as View
        val listener = extra as io.bidmachine.util.s
        target.removeOnLayoutChangeListener(listener)
        Unit
            }
            11 -> {
        // Branch 11 sets up the new-card purchase web view; CONTENT shows and loads it, LOADING
        // hides it behind the loading view.
        val fragment = host as PurchaseWithNewCardFragment
        val status = p1 as PaymentStatus
        when (status) {
            PaymentStatus.CONTENT -> {
                fragment.loadingView?.visibility = View.GONE
                fragment.webView?.visibility = View.VISIBLE
                val savedState = extra as Bundle?
                fragment.webView?.apply {
                    val colorRes = ResourceUtils.resolveAttrColor(
                        fragment.requireContext(),
                        R.attr.sdk_pay_surface_primary,
                        R.color.sdk_pay_surface_primary_light,
                    )
                    val bgColor = fragment.requireContext().getColor(colorRes)
                    setBackgroundColor(bgColor)
                    addJavascriptInterface(
                        WebBridge(fragment.viewModel.value::proceedPostMessage),
                        "Android",
                    )
                    webViewClient = PaymentWebViewClient(2, this, fragment)
                    settings.javaScriptEnabled = true
                    setOnTouchListener(WebTouchListener(7))
                    // A missing paymentUrl logs an error and returns null from invoke itself, so
                    // the saved-state restore below is skipped as well.
                    val url = fragment.requireArguments().getString("paymentUrl") ?: run {
                        ErrorLogger.logError("Required value was null.")
                        return null
                    }
                    loadUrl(url)
                }
                if (savedState != null) {
                    savedState.getBundle("webViewState")?.let { restored ->
                        fragment.webView?.restoreState(restored)
                    }
                }
            }
            PaymentStatus.LOADING -> {
                fragment.webView?.visibility = View.GONE
                fragment.loadingView?.visibility = View.VISIBLE
            }
        }
        Unit
            }
            12 -> {
        // Branch 12 uses a bridge with three view model callbacks: success passing, close and web
        // error.
        val screen = p1 as PaymentWebState
        val fragment = host as PaymentWebFragment
        val url = screen.url
        val savedState = extra as Bundle?
        val vm = fragment.viewModel
        fragment.webView?.apply {
            val colorRes = ResourceUtils.resolveAttrColor(
                fragment.requireContext(),
                R.attr.sdk_pay_surface_primary,
                R.color.sdk_pay_surface_primary_light,
            )
            val bgColor = fragment.requireContext().getColor(colorRes)
            setBackgroundColor(bgColor)
            addJavascriptInterface(
                WebBridgeCombined(
                    vm.value::handleSuccessPassing,
                    vm.value::close,
                    vm.value::handleWebError,
                ),
                "Android",
            )
            webViewClient = PaymentWebViewClient(3, fragment, url)
            settings.javaScriptEnabled = true
            setOnTouchListener(WebTouchListener(8))
            loadUrl(url.value)
        }
        if (savedState != null) {
            savedState.getBundle("webViewState")?.let { restored ->
                fragment.webView?.restoreState(restored)
            }
        }
        Unit
            }
            13 -> {
        // Branch 13 renders the saved-card purchase screen from its product state; the loading and
        // error states only show the progress content.
        val placeholderResId = R.drawable.sdk_pay_ic_product_image_placeholder
        val savedState = extra as Bundle?
        val fragment = host as PaymentWithSavedCardFragment
        when (val state = p1 as ProductState) {
            is ProductLoadingState -> {
                fragment.progressContent?.visibility = View.VISIBLE
            }
            is Product3 -> {
                fragment.progressContent?.visibility =
                    if (state.whiteLabelEnabled) View.GONE else View.VISIBLE
                val product = state.purchase.product
                val user = state.user
                fragment.productImage?.let {
                    CommonUtils2.loadImageWithCache(
                        it,
                        product.getIcon().value,
                        placeholderResId,
                        fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius),
                    )
                }
                fragment.productTitle?.text = product.getTitle().value
                // The subtitle string depends on the product's type. Any type other than the two
                // handled here logs and returns null from invoke, so user info and the payment web
                // view are not rendered.
                fragment.productSubtitle?.let { subtitle ->
                    subtitle.text = when (product) {
                        is SubscriptionPlan -> fragment.getString(R.string.sdk_pay_product_purchase_subtitle)
                        is SubscriptionItem -> fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                        else -> {
                            Logger2.logUnknown()
                            return null
                        }
                    }
                }
                fragment.paymentProgressText?.text = fragment.getString(
                    R.string.sdk_pay_waiting_payment_result_text
                )
                // Without a user, the whole user info block is hidden; with one, the avatar is
                // loaded only if an avatar URL is present.
                if (user != null) {
                    fragment.userName?.text = user.userName
                    user.avatarUrl?.let {
                        fragment.userAvatar?.let { avatarView ->
                            CommonUtils2.loadImage(
                                avatarView,
                                it.value,
                                R.drawable.sdk_pay_no_user_avatar,
                                4,
                            )
                        }
                    }
                    fragment.userInfo?.visibility = View.VISIBLE
                } else {
                    fragment.userInfo?.visibility = View.GONE
                }
                val url = state.url
                // With a URL, its value is stored in bindingId, the waiting content is hidden and
                // the web view is configured. Saved state is restored before the view is shown and
                // loaded. Without a URL, the waiting content is shown instead.
                if (url != null) {
                    fragment.bindingId = url.value
                    fragment.waitingContent?.visibility = View.GONE
                    fragment.paymentWebView?.apply {
                        addJavascriptInterface(
                            WebBridge(fragment.viewModel.value::proceedPostMessage),
                            "Android",
                        )
                        webViewClient = PaymentWebViewClient(4, this, fragment)
                        settings.javaScriptEnabled = true
                        setOnTouchListener(WebTouchListener(9))
                    }
                    if (savedState != null) {
                        savedState.getBundle("webViewState")?.let { restored ->
                            fragment.paymentWebView?.restoreState(restored)
                        }
                    }
                    fragment.paymentWebView?.visibility = View.VISIBLE
                    fragment.paymentWebView?.loadUrl(url.value)
                } else {
                    fragment.waitingContent?.visibility = View.VISIBLE
                    fragment.paymentWebView?.visibility = View.GONE
                }
            }
            is ProductErrorState -> {
                fragment.progressContent?.visibility = View.VISIBLE
            }
        }
        Unit
            }
            14 -> {
        // Branch 14 handles the SBP bank choice. It sends analytics, records the payment details,
        // emits the purchase result and then tries to open the bank app through its app link
        // scheme.
        val result = p1 as PaySbpResult
        val interactor = host as PaySbpInteractor
        val analytics = interactor.analytics
        val params = extra as PaySbpParams
        val name = params.packageName
        val bankApp = PaySbpInteractor.resolveBankId(interactor)
        val invoice = result.invoiceId
        val url = result.url
        val purchaseId = result.purchaseId
        // Base analytics params go in first, so the specific keys put after them replace any
        // entries with the same name. "rustore_payment" is added only when the resolved bank id is
        // nonzero.
        val payload = buildMap<String, String> {
            putAll(analytics.params.toMap())
            put("selectedBankName", name.value)
            if (bankApp != 0) put("rustore_payment", CodeUtils.mapCode(bankApp))
            put("invoiceId", invoice.value)
            put("purchaseId", purchaseId.value)
        }
        analytics.sender.send("PaySheetPaymentSBP.selected", payload)
        val active = interactor.purchaseStore.storage.state.activePurchase
        // Payment details are accepted only while a purchase is active; otherwise an
        // invalid-active-purchase error is reported. The purchase result is emitted in both cases.
        if (active != null) {
            interactor.detailsConsumer.accept(result.paymentDetails)
        } else {
            interactor.onError(RuStorePaymentException.RuStorePayInvalidActivePurchase())
        }
        interactor.resultEmitter.emit(PurchaseResult(purchaseId))
        val launcher = interactor.launcher
        val appLink = params.appLink
        val targetName = params.bankInfo.name
        val targetScheme = appLink.scheme
        val navigator = launcher.navigator
        val deepLink = url.value
        val packageOption = appLink.scheme
        // The payment link's scheme is replaced by the app link scheme when one exists; for
        // example, a link with an https scheme and an app link scheme of "bank" becomes the same
        // link with the "bank" scheme.
        val baseUri = Uri.parse(deepLink).buildUpon()
        val finalUri = if (packageOption != null) baseUri.scheme(packageOption).build() else baseUri.build()
        val probe = Intent("android.intent.action.VIEW")
        probe.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        probe.data = finalUri
        // Probes for activities that can handle the rewritten link. packageOption and targetScheme
        // both come from the same appLink.scheme, so the probed URI and the launched URI match.
        // With no handler, BankAppNotFound is reported.
        val resolvers = navigator.context.packageManager.queryIntentActivities(
            probe,
            PackageManager.MATCH_DEFAULT_ONLY,
        )
        if (resolvers.isNotEmpty()) {
            try {
                val nav = launcher.navigator
                // The purchase result screen is shown before the bank app is started, so it is
                // already in place when the user returns.
                nav.showPurchaseResult(purchaseId)
                val deepLink2 = url.value
                val baseUri2 = Uri.parse(deepLink2).buildUpon()
                val finalUri2 = if (targetScheme != null) baseUri2.scheme(targetScheme).build() else baseUri2.build()
                val intent = Intent("android.intent.action.VIEW")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.data = finalUri2
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(nav.context, intent)
            } catch (e: ActivityNotFoundException) {
                interactor.onError(BankAppNotFound(targetName, targetScheme))
            }
        } else {
            interactor.onError(BankAppNotFound(targetName, targetScheme))
        }
        Unit
            }
            15 -> {
        // Returns a lazy single around the step built from the login string, the session pair and
        // the request. Branch 27 uses this branch with the provider as host and a timestamp as
        // extra.
        val request = p1 as AuthRequest
        val pair = host as SessionPair
        val login = extra as String
        LazySingle(DispatchLambda3(2, login, pair, request))
            }
            16 -> {
        val viewHolder = host as CouponViewHolder
        val coupon = extra as Coupon
        // Forwards the bound coupon to the view holder's click listener.
        viewHolder.listener.invoke(coupon)
        Unit
            }
            17 -> {
        // Builds the purchase request chain and returns it. The request is built lazily and bound
        // to background dispatchers, then sent through the client's createRequest. Its result
        // passes through the auth handler and two core event steps, in that order.
        val proc = host as PurchaseProcessor
        val core = proc.core
        val payload = extra as DiscountSelectionParams
        val auth = core.authRepository
        val conf = auth.config
        val factory = PurchaseRequestBuilder(payload.purchaseId, conf, payload.items, payload.count)
        val source = LazySingle(factory)
        val dispatchers = CoroutineDispatchers.background()
        val wrapped = CodeUtils.newBinding(dispatchers, source, dispatchers)
        val single = SingleChain(wrapped, conf.client::createRequest, 1)
        val inner1 = RxChain.chain(
            single,
            UiActionHandler(auth, 0),
        )
        val inner2 = RxChain.chain(
            inner1,
            EventDispatchLambda(core, 0),
        )
        SingleChain(
            inner2,
            EventDispatchLambda(core, 1),
            0,
        )
            }
            18 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.h(
            R.id.pay_container,
            extra as ProfileFragment,
            ProfileFragment::class.java.simpleName,
            1,
        )
        Unit
            }
            19 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.h(
            R.id.pay_container,
            extra as PaymentWebScreen,
            PaymentWebScreen::class.java.simpleName,
            1,
        )
        Unit
            }
            20 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.h(
            R.id.pay_container,
            extra as PurchaseWithNewCardFragment,
            PurchaseWithNewCardFragment::class.java.simpleName,
            1,
        )
        Unit
            }
            21 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.k(
            R.id.pay_container,
            extra as PaymentWithSavedCardFragment,
            PaymentWithSavedCardFragment::class.java.simpleName,
        )
        Unit
            }
            22 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.k(
            R.id.pay_container,
            extra as SberPayPurchaseFragment,
            SberPayPurchaseFragment::class.java.simpleName,
        )
        Unit
            }
            23 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.k(
            R.id.pay_container,
            extra as ReceiptSendingFragment,
            ReceiptSendingFragment::class.java.simpleName,
        )
        Unit
            }
            24 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.k(
            R.id.pay_container,
            extra as WebAuthFragment,
            WebAuthFragment::class.java.simpleName,
        )
        Unit
            }
            25 -> {
        val extras = p1 as PaymentExtras
        val operation = (host as PurchaseOperationSource).operation
        // Counts as active when the current payment state is either success or error; the current
        // value is read separately for each check.
        val externalActive = ((operation.paymentSettings.value as StateHolder4).store.state.current.get() is PaymentStateSuccess) ||
                ((operation.paymentSettings.value as StateHolder4).store.state.current.get() is PaymentStateError)
        PurchaseOperation(extras, extra as SubscriptionInfo2, externalActive)
            }
            26 -> {
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.h(
            R.id.pay_container,
            extra as ResultFragment,
            ResultFragment::class.java.simpleName,
            1,
        )
        Unit
            }
            27 -> {
        val extrasResult = p1 as ExtrasResult
        val interactor = host as ExtrasInteractor
        val request = extra as NetworkRequestResult
        val provider = interactor.provider
        val sessionId = extrasResult.sessionId
        val timestamp = extrasResult.timestamp
        val lock = provider.sessionStore
        // A blank session id makes check(false) throw IllegalStateException, so the null after it
        // is never returned.
        if (!sessionId.isBlank()) {
            // The lock on the session store covers only building the init-and-load chain, not
            // running it.
            val setupSingle = synchronized(lock) {
                val init = LazySingle(DispatchLambda2(22, lock, sessionId))
                val load = ExtrasLoader(0, lock, sessionId)
                SingleChain(init, load, 1)
            }
            // Feeds the loaded session into branch 15 of this class, with the provider as host and
            // the timestamp as extra, and then maps the result with the extras transform.
            val finalFlow = SingleChain(
                setupSingle,
                PaySheetDispatcher(15, provider, timestamp),
                1,
            )
            RxChain.chain(
                finalFlow,
                ExtrasTransform(extrasResult, request, interactor),
            )
        } else {
            check(false)
            null
        }
            }
            28 -> {
        val subscription = p1 as SubscriptionInfo2
        val source = host as PurchaseOperationSource
        val purchase = (extra as ProductPurchase).paymentMethod
        val label = CodeMapper.toCode(subscription.methodType)
        val token = subscription.invoiceId
        val customerId = subscription.purchaseId
        val operation = source.operation
        val stateView = (operation.purchaseAnalytics.value as PurchaseViewState)
        val payload = buildMap<String, String> {
            putAll(stateView.params.toMap())
            // Purchase type codes are "3" for card, "4" for SBP and "2" for other methods. Any
            // other method logs and returns null from invoke, so no event is sent and no state is
            // updated.
            put("purchase_type", when (purchase) {
                is PaymentMethodCard -> "3"
                is PaymentMethodSbp -> "4"
                is PaymentMethodOther -> "2"
                else -> {
                    Logger2.logUnknown()
                    return null
                }
            })
            AnalyticsParams.putPayment(this, CodeUtils.mapCode(label), token)
            put("purchaseId", customerId.value)
        }
        stateView.sender.send("paySheet.purchaseProduct", payload)
        val key = PurchaseKey(customerId, token)
        (operation.purchaseStateHolder.value as PurchaseStateHolder).repository.store.update(key)
        val themeStorage = operation.themeHolder.value as ThemeHolder2
        val nightMode = themeStorage.themeProvider.currentTheme()
        val source2 = themeStorage.extrasRepository
        val remote = source2.remoteSource
        val profileApi = remote.api
        // Starts from a lazy request built from the current theme and the purchase id, bound to
        // background dispatchers. It then passes through createRequest, the remote handler, the
        // model mapper and the theme holder step.
        val single1 = LazySingle(DispatchLambda2(24, nightMode, customerId))
        val scheduler = CoroutineDispatchers.background()
        val wrapped = CodeUtils.newBinding(scheduler, single1, scheduler)
        val chainA = SingleChain(wrapped, profileApi.client::createRequest, 1)
        val retryChain = RxChain.chain(chainA, UiActionHandler(remote, 6))
        val mappedChain = RxChain.chain(retryChain, source2.mapper::mapToModel)
        val extrasChain = RxChain.chain(mappedChain, UiActionHandler(themeStorage, 2))
        // The last step is branch 25 of this class, with the same source and subscription, so the
        // chain ends in a PurchaseOperation.
        RxChain.chain(extrasChain, PaySheetDispatcher(25, source, subscription))
            }
            else -> {
        // Default branch: every caseId not matched above pushes the email field fragment.
        val transaction = p1 as FragmentTransaction
        PaymentFragmentNavigator.applyFadeAnimations(host as PaymentFragmentNavigator, transaction)
        transaction.h(
            R.id.pay_container,
            extra as EmailFieldFragment,
            EmailFieldFragment::class.java.simpleName,
            1,
        )
        Unit
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(`p0`: Context, `p1`: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (p1 != null) {
                `p0`.startActivity(p1)
            }
            return
        }
    }
}
