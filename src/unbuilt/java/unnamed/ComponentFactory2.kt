/*
 * A zero-argument factory that builds one object of the app's dependency graph, chosen by the
 * fixed id given at construction. Each branch reads its dependencies from the shared AppComponent
 * through their value properties and passes them to a constructor. Which object a call yields
 * depends only on the id, while the component supplies the shared collaborators.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import ru.rustore.sdk.pay.internal.network.ssl.CompositeX509TrustManagerApi24

class ComponentFactory2(@JvmField val mainComponent: AppComponent, @JvmField val id: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Every call constructs a new object; ids 0 to 28 have their own branches and any other id
     * falls through to ParamsRepository.
     */
    override fun invoke() = when(id) {
        0 -> EnvironmentInfo(mainComponent.settingsStore.value, mainComponent.deviceInfoProvider.value, mainComponent.localeProvider.value, mainComponent.appInfoProvider.value)
        // The locals are read in one order and passed to EventReporter in another, so match
        // arguments by local name rather than read position; the value reads happen in exactly
        // this sequence.
        1 -> run {
            val sessionTracker = mainComponent.sessionTracker.value
            val eventFormatter = mainComponent.eventFormatter.value
            val serviceDependencies = mainComponent.serviceDependencies.value
            val metricsCollector = mainComponent.metricsCollector.value
            val deviceStateProvider = mainComponent.deviceStateProvider.value
            val connectivityMonitor = mainComponent.connectivityMonitor.value
            val reportScheduler = mainComponent.reportScheduler.value
            EventReporter(eventFormatter, metricsCollector, serviceDependencies, sessionTracker, deviceStateProvider, connectivityMonitor, reportScheduler)
        }
        2 -> PurchaseInteractor(mainComponent.purchaseDetailsRepository.value, mainComponent.eventReporter.value)
        // The component's trust managers are combined into a single
        // CompositeX509TrustManagerApi24.
        3 -> CompositeX509TrustManagerApi24(mainComponent.trustManagers.value)
        // As with id 1, the reads run in this order while the arguments follow RequestType2's own
        // parameter order.
        4 -> run {
            val platformInfoProvider = mainComponent.platformInfoProvider.value
            val sslSocketFactory = mainComponent.sslSocketFactory.value
            val eventReporter = mainComponent.eventReporter.value
            val headersProvider = mainComponent.headersProvider.value
            val authTokenProvider = mainComponent.authTokenProvider.value
            val requestSigner = mainComponent.requestSigner.value
            val responseParser = mainComponent.responseParser.value
            val errorParser = mainComponent.errorParser.value
            RequestType2(platformInfoProvider, eventReporter, sslSocketFactory, headersProvider, authTokenProvider, requestSigner, responseParser, errorParser)
        }
        5 -> ErrorHandler(mainComponent.errorSink.value)
        6 -> PaymentMethodsInteractor(mainComponent.paymentMethodsRepository.value)
        7 -> ProductsInteractor(mainComponent.productsRepository.value, mainComponent.productsMapper.value)
        // Ids 8, 9, 10 and 16 all take payApiService, and 8, 9 and 16 also take payResultMapper,
        // so changing those holders affects all of these interactors.
        8 -> CardPaymentInteractor(mainComponent.payApiService.value, mainComponent.cardPaymentLauncher.value, mainComponent.payResultMapper.value, mainComponent.deeplinkBuilder.value, mainComponent.context)
        9 -> PurchaseStatusInteractor(mainComponent.payApiService.value, mainComponent.payResultMapper.value)
        10 -> SbpPaymentInteractor(mainComponent.invoiceParser.value, mainComponent.payApiService.value, mainComponent.appLauncher.value, mainComponent.context)
        11 -> PayDataRepository(mainComponent.payRemoteDataSource.value, mainComponent.payLocalDataSource.value)
        12 -> ErrorReporter(mainComponent.errorHandler.value, mainComponent.errorSink.value)
        13 -> ConfirmationInteractor(mainComponent.confirmationRepository.value, mainComponent.errorSink.value)
        14 -> SberPayInteractor(mainComponent.sberPayLauncher.value)
        15 -> PurchaseHistoryRepository(mainComponent.purchaseStorage.value, mainComponent.purchaseCache.value)
        16 -> PurchaseCancelInteractor(mainComponent.payApiService.value, mainComponent.payResultMapper.value)
        17 -> ThemeRepository(mainComponent.themeProvider.value)
        // This branch builds its collaborators directly, as two new function objects and a
        // PlatformMeta around the component's params, instead of reading holders.
        18 -> PlatformInfoProvider(ProviderLambda(19), PlatformMeta(mainComponent.params), FactoryLambda(13))
        19 -> PurchasesRepository(mainComponent.purchasesApi.value)
        20 -> PayRemoteDataSource(mainComponent.payApiClient.value, mainComponent.payDtoMapper.value)
        // Ids 18, 21 and 27 read plain component fields, params or context, rather than a holder's
        // value.
        21 -> ParamsHolder(mainComponent.params)
        22 -> PaymentStateRepository(mainComponent.paymentStateStore.value)
        // A new ErrorLogger is created on each call and wrapped in the returned ErrorSink; only
        // the session holder comes from the component.
        23 -> ErrorSink(ErrorLogger(mainComponent.sessionHolder.value))
        24 -> PurchaseFlowInteractor(mainComponent.purchaseLauncher.value, mainComponent.productLoader.value, mainComponent.payConfigProvider.value, mainComponent.purchaseCancelInteractor.value)
        // Seven holders are read in this order, then passed to PaymentSheetInteractor in a
        // different order.
        25 -> run {
            val orderRepository = mainComponent.orderRepository.value
            val purchasesRepository = mainComponent.purchasesRepository.value
            val balanceRepository = mainComponent.balanceRepository.value
            val cardsRepository = mainComponent.cardsRepository.value
            val paymentMethodsLoader = mainComponent.paymentMethodsLoader.value
            val loyaltyRepository = mainComponent.loyaltyRepository.value
            val errorSink = mainComponent.errorSink.value
            PaymentSheetInteractor(paymentMethodsLoader, balanceRepository, errorSink, orderRepository, loyaltyRepository, cardsRepository, purchasesRepository)
        }
        26 -> TracerInteractor(mainComponent.eventReporter.value)
        27 -> SessionHolder(mainComponent.context)
        28 -> PayApiClient(mainComponent.requestType2.value)
        else -> ParamsRepository(mainComponent.paramsHolder.value)
    }
}
