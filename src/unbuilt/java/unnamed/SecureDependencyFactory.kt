/*
 * Second index-keyed factory over AppComponent. Each call builds the object for the index given at
 * construction, reading dependencies through .value and casting them, so a property of another
 * type throws at that point. Some branches consume types built here or by the sibling factory. For
 * example, case 17 takes the PurchaseCancelHandler and PurchaseFlowLauncherFactory types from
 * cases 1 and 7. Case 11 returns an SSL socket factory rather than an app class.
 */
package unnamed

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

internal class SecureDependencyFactory(private val container: AppComponent, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indices 0 to 19 have their own branches. 20, or any other value including a negative
        // one, returns a PaymentCloseHandler.
        return when (index) {
            0 -> {
                val requestType = container.requestType.value as RequestType2
                RetryProvider()
            }
            // Takes a ViewModelHolder, the type built by the other factory's case 23.
            1 -> PurchaseCancelHandler(
                container.viewModelHolder.value as ViewModelHolder,
                container.errorSink.value as ErrorSink
            )
            2 -> {
                val retryProvider = container.retryProvider.value as RetryProvider
                val delays = container.retryDelays.value as RetryDelays
                RetryPolicy()
            }
            // Cases 3 and 5 and the else branch wrap the same paymentFragmentNavigator property in
            // three different classes.
            3 -> PaymentScreenOpener(container.paymentFragmentNavigator.value as PaymentFragmentNavigator)
            4 -> PurchaseTypeParser(container.errorSink.value as ErrorSink)
            5 -> PaymentResultNavigator(container.paymentFragmentNavigator.value as PaymentFragmentNavigator)
            6 -> {
                val subscriptionProviderApi = container.subscriptionProviderApi.value as SubscriptionProviderApi
                val purchaseTypeProvider = container.purchaseTypeParser.value as PurchaseTypeParser
                SubscriptionTypeResolver()
            }
            // Takes the same payment processor, status store and result store as the other
            // factory's case 18. It also takes the product-details params API that case 15 uses.
            7 -> PurchaseFlowLauncherFactory(
                container.queryProductDetailsParamsApi.value as QueryProductDetailsParamsApi,
                container.paymentProcessor.value as PaymentProcessor,
                container.paymentStatusStore.value as PaymentStatusStore,
                container.paymentResultStore.value as PaymentResultStore
            )
            8 -> AccessorClient(container.accessorApi.value as AccessorApi)
            9 -> StateObserver(container.stateHolder5.value as StateHolder5)
            10 -> {
                val sharedCallback = IndexedCallback.shared
                val api = container.paymentFragmentNavigator.value as PaymentFragmentNavigator
                IndexedCallback(19)
            }
            // Creates an SSLContext for the TLSv1.2 protocol whose only trust manager is the
            // container's X509TrustManager, and returns its SSLSocketFactory. getInstance throws
            // NoSuchAlgorithmException if no installed provider offers that protocol.
            11 -> {
                val trustManager = container.trustManager.value as X509TrustManager
                val context = SSLContext.getInstance("TLSv1.2")
                // A null KeyManager array and a null SecureRandom make the context use provider
                // defaults. init must run before socketFactory is read, otherwise an
                // IllegalStateException is thrown.
                context.init(null, arrayOf<TrustManager>(trustManager), null)
                context.socketFactory
            }
            // Same two dependencies as the other factory's case 7, but yields a
            // BillingEventReporter.
            12 -> BillingEventReporter(
                container.billingEnvironment.value as BillingEnvironment,
                container.reportSender.value as ReportSender
            )
            // The RetryPolicy and SubscriptionTypeResolver arguments are the types that cases 2
            // and 6 build.
            13 -> ProductHolder(
                container.retryPolicy.value as RetryPolicy,
                container.productSlot.value as ProductSlot,
                container.subscriptionTypeResolver.value as SubscriptionTypeResolver
            )
            14 -> AccessorSession(container.accessorSource.value as AccessorSource)
            // Takes eight container values plus container.context read directly. Its
            // ExperimentStorage argument is the type built by the other factory's case 14.
            15 -> BillingEnvironment(
                container.platformInfoProvider.value as PlatformInfoProvider,
                container.queryProductDetailsParamsApi.value as QueryProductDetailsParamsApi,
                container.stateHolder4.value as StateHolder4,
                container.consentStatusProvider.value as ConsentStatusProvider,
                container.installInfoProvider.value as InstallInfoProvider,
                container.localeProvider.value as LocaleProvider,
                container.paymentProcessor.value as PaymentProcessor,
                container.experimentStorage.value as ExperimentStorage,
                container.context
            )
            16 -> SubscriptionStateHolder(
                container.productRepository.value as ProductRepository,
                container.subscriptionCache.value as SubscriptionCache
            )
            // Reads eighteen container values and passes them positionally in the constructor's
            // order. mainDispatcherProvider goes before the application context provider even
            // though it is read after it.
            17 -> {
                val purchasesApi = container.purchasesApi.value as PurchasesApi
                val contextHolder = container.contextHolder.value as ContextHolder
                val purchaseParamsHolder = container.purchaseParamsHolder.value as PurchaseParamsHolder
                val billingClientGetter = container.billingClientGetter.value as BillingClientGetter
                val experimentHolder = container.experimentHolder.value as ExperimentHolder
                val purchaseRouterApi = container.purchaseRouterApi.value as PurchaseRouterApi
                val cancelHandler = container.purchaseCancelHandler.value as PurchaseCancelHandler
                val sbpPurchaseUseCase = container.sbpPurchaseUseCase.value as SbpPurchaseUseCase
                val purchaseErrorPoller = container.purchaseErrorPoller.value as PurchaseErrorPoller
                val purchaseFlowLauncherFactory = container.purchaseFlowLauncherFactory.value as PurchaseFlowLauncherFactory
                val billingClientFactory = container.billingClientFactory.value as BillingClientFactory
                val applicationContextProvider = container.contextHolder3.value as ContextHolder3
                val purchaseProcessorProvider = container.purchaseProcessorProvider.value as PurchaseProcessorProvider
                val mainDispatcherProvider = container.mainDispatcherProvider.value as MainDispatcherProvider
                val purchaseStateHolder = container.purchaseStateHolder.value as PurchaseStateHolder
                val errorSink = container.errorSink.value as ErrorSink
                val busyHolder = container.busyHolder.value as BusyHolder
                val paymentProcessApi = container.paymentProcessApi.value as PaymentProcessApi
                PurchaseHandler(
                    purchasesApi,
                    contextHolder,
                    purchaseParamsHolder,
                    billingClientGetter,
                    experimentHolder,
                    purchaseRouterApi,
                    cancelHandler,
                    sbpPurchaseUseCase,
                    purchaseErrorPoller,
                    purchaseFlowLauncherFactory,
                    billingClientFactory,
                    mainDispatcherProvider,
                    applicationContextProvider,
                    purchaseProcessorProvider,
                    purchaseStateHolder,
                    errorSink,
                    busyHolder,
                    paymentProcessApi
                )
            }
            18 -> {
                val subscriptionStateHolder = container.subscriptionStateHolder.value as SubscriptionStateHolder
                val eventApi = container.eventApi.value as EventApi
                val purchaseStateHolder = container.purchaseStateHolder.value as PurchaseStateHolder
                val errorSink = container.errorSink.value as ErrorSink
                CryptoKeyHolder(20)
            }
            19 -> ConfigLoader(container.configFetcher.value as ConfigFetcher)
            else -> PaymentCloseHandler(container.paymentFragmentNavigator.value as PaymentFragmentNavigator)
        }
    }
}
