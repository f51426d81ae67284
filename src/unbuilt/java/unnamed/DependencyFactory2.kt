/*
 * Builds one object per call, picked by the index given at construction. Each branch reads the
 * AppComponent properties it needs through .value and casts them to the constructor's parameter
 * types. A property holding another type therefore fails with an exception when that branch runs,
 * not at compile time. Several branches take types that other branches build, so the index numbers
 * form a dependency web across this factory and its sibling. invoke keeps nothing itself, so every
 * call constructs a new object.
 */
package unnamed

internal class DependencyFactory2(private val container: AppComponent, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indices 0 to 28 have their own branches. 29, or any other value including a negative
        // one, falls to else and yields a PaymentNavigationListener.
        return when (index) {
            // The same mainDispatcherProvider property also feeds cases 4, 9, 18 and 22.
            0 -> DispatcherBinding(container.mainDispatcherProvider.value as MainDispatcherProvider)
            1 -> PurchasePoller(
                container.purchaseRepository.value as PurchaseRepository,
                container.appDispatchers.value as AppDispatchers,
                container.errorPoller.value as ErrorPoller
            )
            2 -> PriceFormatter(
                container.currencyConfig.value as CurrencyConfig,
                container.currencyFormatter.value as CurrencyFormatter
            )
            3 -> PurchaseScreenPresenter(
                container.purchaseProcessor.value as PurchaseProcessor,
                container.purchaseScreenSettings.value as PurchaseScreenSettings,
                container.purchaseViewState.value as PurchaseViewState
            )
            // Reads seven container values into locals in one order. It then passes them in the
            // constructor's order: eventApi, accessorClient, errorSink, the two state holders, the
            // dispatcher provider and the payment methods source.
            4 -> {
                val subscriptionStateHolder = container.subscriptionStateHolder.value as SubscriptionStateHolder
                val paymentMethodsSource = container.paymentMethodsSource.value as PaymentMethodsSource
                val accessorClient = container.accessorClient.value as AccessorClient
                val eventApi = container.eventApi.value as EventApi
                val mainDispatcherProvider = container.mainDispatcherProvider.value as MainDispatcherProvider
                val purchaseStateHolder = container.purchaseStateHolder.value as PurchaseStateHolder
                val errorSink = container.errorSink.value as ErrorSink
                GetPaymentOptionsUseCase(
                    eventApi,
                    accessorClient,
                    errorSink,
                    subscriptionStateHolder,
                    purchaseStateHolder,
                    mainDispatcherProvider,
                    paymentMethodsSource
                )
            }
            // Takes the AccessorProvider type that case 15 builds. Case 23 in turn takes the
            // AccessorFacade type built here.
            5 -> AccessorFacade(
                container.accessorProvider.value as AccessorProvider,
                container.accessorService.value as AccessorService,
                container.accessorRepository.value as AccessorRepository
            )
            6 -> AcknowledgementStateParser(
                container.errorSink.value as ErrorSink
            )
            7 -> BillingStatusReporter(
                container.billingEnvironment.value as BillingEnvironment,
                container.reportSender.value as ReportSender
            )
            // Takes the CouponItemMapper type that case 25 builds from the currency formatter and
            // the context.
            8 -> ProductMapper(container.couponItemMapper.value as CouponItemMapper)
            9 -> DisplayInfoReporter(
                container.displayInfoHolder.value as DisplayInfoHolder,
                container.displayMetricsSource.value as DisplayMetricsSource,
                container.mainDispatcherProvider.value as MainDispatcherProvider,
                container.deviceInfoSource.value as DeviceInfoSource
            )
            10 -> PurchaseErrorPoller(container.purchaseErrorSource.value as PurchaseErrorSource)
            11 -> DispatchedExecutor(container.coroutineDispatchers.value as CoroutineDispatchers)
            // Takes nine container values. The use case, the selected-method holder and the back
            // handler are the types that cases 4, 26 and 21 build.
            12 -> PaymentScreenCoordinator(
                container.getPaymentOptionsUseCase.value as GetPaymentOptionsUseCase,
                container.paymentRouterFactory.value as PaymentRouterFactory,
                container.acknowledgeChecker.value as AcknowledgeChecker,
                container.paymentMethodAdder.value as PaymentMethodAdder,
                container.purchasesUpdater.value as PurchasesUpdater,
                container.selectedPaymentMethodHolder.value as SelectedPaymentMethodHolder,
                container.backHandler.value as BackHandler,
                container.purchaseViewState.value as PurchaseViewState,
                container.errorSink.value as ErrorSink
            )
            // Cases 13 and 21 and the else branch each wrap the same paymentFragmentNavigator
            // property in a different class.
            13 -> PaymentNavigationHandler(container.paymentFragmentNavigator.value as PaymentFragmentNavigator)
            14 -> ExperimentStorage(
                container.experimentKvStorage.value as ExperimentKvStorage,
                container.versionInfo.value as VersionInfo
            )
            15 -> AccessorProvider(
                container.requestType.value as RequestType2,
                container.experimentValidator.value as ExperimentValidator
            )
            // Takes the RedirectHandler type that case 24 builds. The IndexedCallback is created
            // fresh on every call instead of coming from the container.
            16 -> RedirectRouter(
                container.redirectHandler.value as RedirectHandler,
                IndexedCallback(10)
            )
            17 -> ErrorReporter(container.errorSink.value as ErrorSink)
            18 -> ThemeHolder2(
                container.resourcePair.value as ResourcePair,
                container.paymentProcessor.value as PaymentProcessor,
                container.paymentStatusStore.value as PaymentStatusStore,
                container.paymentResultStore.value as PaymentResultStore,
                container.themeSettings.value as ThemeSettings,
                container.mainDispatcherProvider.value as MainDispatcherProvider
            )
            // Mixes container values with a new CryptoKeyHolder and container.context. The context
            // is read directly, with no .value and no cast.
            19 -> RequestSigner(
                container.repoClient.value as RepoClient,
                CryptoKeyHolder(17),
                container.uuidGenerator.value as UuidGenerator,
                container.context
            )
            20 -> PurchaseRequester(
                container.purchaseApi.value as PurchaseApi,
                container.purchaseRequestMapper.value as PurchaseRequestMapper
            )
            21 -> BackHandler(container.paymentFragmentNavigator.value as PaymentFragmentNavigator)
            // Reads and passes the same seven dependencies in the same order as case 4, but builds
            // a PaymentOptionsRefresher. Changing the wiring of one branch does not carry over to
            // the other.
            22 -> {
                val subscriptionStateHolder = container.subscriptionStateHolder.value as SubscriptionStateHolder
                val paymentMethodsSource = container.paymentMethodsSource.value as PaymentMethodsSource
                val accessorClient = container.accessorClient.value as AccessorClient
                val eventApi = container.eventApi.value as EventApi
                val mainDispatcherProvider = container.mainDispatcherProvider.value as MainDispatcherProvider
                val purchaseStateHolder = container.purchaseStateHolder.value as PurchaseStateHolder
                val errorSink = container.errorSink.value as ErrorSink
                PaymentOptionsRefresher(
                    eventApi,
                    accessorClient,
                    errorSink,
                    subscriptionStateHolder,
                    purchaseStateHolder,
                    mainDispatcherProvider,
                    paymentMethodsSource
                )
            }
            // The AccessorFacade argument is the type that case 5 builds.
            23 -> ViewModelHolder(
                container.accessorFacade.value as AccessorFacade,
                container.subscriptionSlot.value as SubscriptionSlot,
                container.stateHolder5.value as StateHolder5,
                container.subscriptionStatusSource.value as SubscriptionStatusSource,
                container.subscriptionTermsSource.value as SubscriptionTermsSource
            )
            24 -> RedirectHandler(container.requestType.value as RequestType2)
            25 -> CouponItemMapper(
                container.currencyFormatter.value as CurrencyFormatter,
                container.context
            )
            26 -> SelectedPaymentMethodHolder(container.subscriptionHolder.value as SubscriptionHolder)
            // Takes the RequestSigner type that case 19 builds. The error sink is wrapped in a new
            // ErrorForwarder on each call.
            27 -> SignedRequestExecutor(
                container.requestSigner.value as RequestSigner,
                ErrorForwarder(container.errorSink.value as ErrorSink)
            )
            28 -> SwitchSubscriptionHandler(
                container.switchSubscriptionRouter.value as SwitchSubscriptionRouter,
                container.switchSubscriptionParamsHolder.value as SwitchSubscriptionParamsHolder,
                container.cancelRouterFactory.value as CancelRouterFactory
            )
            else -> PaymentNavigationListener(container.paymentFragmentNavigator.value as PaymentFragmentNavigator)
        }
    }
}
