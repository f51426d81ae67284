/*
 * Builds one dependency per id for the payment code. Each needed dependency is read from the
 * AppComponent through its value property and cast to the type the constructor expects. A wrong
 * type in any read fails with ClassCastException during invoke, before anything is constructed.
 * Every call runs the constructor again, so invoking the same id twice gives two distinct objects.
 * Id 12 returns a list of certificate texts rather than a single object, and any id outside 0 to
 * 28 falls to the last branch.
 */
package unnamed

import java.io.InputStreamReader

/**
 * component supplies every dependency. id selects the branch and is fixed, so one instance always
 * builds the same kind of object.
 */
class ModuleFactory(@JvmField val component: AppComponent, @JvmField val id: Int) : Function0<Any> {
   override operator fun invoke(): Any {
      when (id) {
         0 -> return SubscriptionHolder(component.subscriptionStorage.value as SubscriptionStorage, component.subscriptionSlot.value as SubscriptionSlot, component.stateHolder.value as StateHolder5, component.paymentNotifier.value as PaymentNotifier, component.subscriptionFilter.value as SubscriptionFilter)
         1 -> {
            // Dependencies are resolved in this order, then passed in constructor order
            val purchaseStore = component.purchaseStore.value as PurchaseStore
            val purchaseTypeParser = component.purchaseTypeParser.value as PurchaseTypeParser
            val acknowledgementStateParser = component.acknowledgementStateParser.value as AcknowledgementStateParser
            val purchaseStatusParser = component.purchaseStatusParser.value as PurchaseStatusParser
            val purchaseDateParser = component.purchaseDateParser.value as PurchaseDateParser
            val priceParser = component.priceParser.value as PriceParser
            val productParser = component.productParser.value as ProductParser
            val errorSink = component.errorSink.value as ErrorSink
            // Because reads and arguments are ordered separately, moving a read changes only which
            // value is resolved first, not which parameter it fills.
            return PurchaseMapper(purchaseStore, purchaseTypeParser, productParser, priceParser, purchaseDateParser, acknowledgementStateParser, purchaseStatusParser, errorSink)
         }
         2 -> return NavigationHandler(component.paymentFragmentNavigator.value as PaymentFragmentNavigator)
         3 -> return ExtrasInteractor(component.sessionPair.value as SessionPair, component.extrasParser.value as ExtrasParser, component.errorSink.value as ErrorSink)
         4 -> return ProductInteractor(component.productRepository.value as ProductRepository)
         // CryptoKeyHolder is created fresh here rather than read from the component, so each
         // DeviceInfoProvider gets its own.
         5 -> return DeviceInfoProvider(CryptoKeyHolder(18), component.context)
         6 -> return ErrorReporter(component.errorSink.value as ErrorSink)
         7 -> return BalanceParser(component.balanceSource.value as BalanceSource, component.balanceFormatter.value as BalanceFormatter, component.currencyFormatter.value as CurrencyFormatter)
         8 -> return SettingsRepository(component.settingsStorage.value as SettingsStorage)
         9 -> return ResourcePair(component.configSource.value as ConfigSource, component.configCache.value as ConfigCache)
         10 -> return ProductMapper(component.productParser.value as ProductParser)
         // Ids 11 and 24 read the same paymentApi and paymentMethodStore entries, so both builders
         // are given whatever those entries hold.
         11 -> return PaymentMethodRepository(component.paymentApi.value as PaymentApi, component.paymentMethodStore.value as PaymentMethodStore)
         12 -> {
            // Each raw resource is read fully as UTF-8 text in list order, and use closes its
            // stream even when reading throws. A missing resource id makes openRawResource throw
            // Resources.NotFoundException, which aborts the whole list.
            val context = component.context
            // Reads the bundled certificates and skips empty ones
            return listOf(
               zombie.survival.craft.z.R.raw.ministry_of_digital_root,
               zombie.survival.craft.z.R.raw.ministry_of_digital_sub,
               zombie.survival.craft.z.R.raw.ca_globalsign_root,
               zombie.survival.craft.z.R.raw.ca_globalsign_intermediate,
               zombie.survival.craft.z.R.raw.harica_dv_tls_rsa,
               zombie.survival.craft.z.R.raw.harica_tls_rsa_root,
               zombie.survival.craft.z.R.raw.mail_ru_infrastructure_root,
               zombie.survival.craft.z.R.raw.vk_ca,
               zombie.survival.craft.z.R.raw.vk_mail_ca
            ).map { resourceId ->
               context.resources.openRawResource(resourceId).use { stream ->
                  StringUtil.readText(InputStreamReader(stream, Charsets.UTF_8))
               }
            }.filter { it.length > 0 }
         }
         13 -> return ProductListLoader(component.productInteractor.value as ProductInteractor)
         14 -> return DisplayInfoHolder(component.deviceInfoProvider.value as DeviceInfoProvider)
         15 -> return SessionObserver(component.paymentSession.value as PaymentSession)
         // RequestType2 is the same type whose session branch 6 of DispatchLambda2 clears and
         // resets.
         16 -> return RequestExecutor(component.requestType.value as RequestType2, component.requestLogger.value as RequestLogger)
         17 -> return DependencyPair(component.tokenStore.value as TokenStore, component.tokenRefresher.value as TokenRefresher)
         18 -> return PurchaseInteractor(component.purchaseLoader.value as PurchaseLoader, component.purchaseMapper.value as PurchaseMapper)
         19 -> return PaymentViewModelFactory(component.invoiceRepository.value as InvoiceRepository, component.invoiceLoader.value as InvoiceLoader, component.orderRepository.value as OrderRepository, component.couponRepository.value as CouponRepository, component.bonusRepository.value as BonusRepository, component.paymentStateStore.value as PaymentStateStore, component.purchaseResultHandler.value as PurchaseResultHandler, component.fragmentRouter.value as FragmentRouter, component.paymentMethodRepository.value as PaymentMethodRepository, component.analyticsTracker.value as AnalyticsTracker, component.errorSink.value as ErrorSink)
         20 -> {
            // The dependencies are resolved and must be present, but the launcher takes none of them
            component.launchConfigStore.value as LaunchConfigStore
            component.viewStateStore.value as ViewStateStore
            component.queueManager.value as QueueManager
            component.authStore.value as AuthStore
            component.contextHolder.value as ContextHolder3
            component.errorSink.value as ErrorSink
            return PaymentLauncher()
         }
         21 -> return StateHolder4(component.paymentSession.value as PaymentSession)
         // paymentMethodSelector is cast to PaymentMethodSelector, the type id 27 builds from a
         // SelectionStore and an ErrorReporter.
         22 -> return PaymentProcessor(component.paymentApiClient.value as PaymentApiClient, component.paymentConfig.value as PaymentConfig, component.paymentMethodSelector.value as PaymentMethodSelector)
         23 -> return PurchaseTypeResolver(component.purchaseTypeParser.value as PurchaseTypeParser, component.errorSink.value as ErrorSink)
         24 -> return PaymentStatusPoller(component.paymentApi.value as PaymentApi, component.paymentMethodStore.value as PaymentMethodStore, component.paymentStatusStore.value as PaymentStatusStore)
         25 -> return FragmentRouter(component.paymentFragmentNavigator.value as PaymentFragmentNavigator)
         26 -> return AppInfoRepository(AppInfoProvider(component.context))
         27 -> return PaymentMethodSelector(component.selectionStore.value as SelectionStore, component.errorReporter.value as ErrorReporter)
         // purchaseInteractor is cast to PurchaseInteractor, the type id 18 builds.
         28 -> return PurchaseResultHandler(component.purchaseInteractor.value as PurchaseInteractor)
         else -> {
            // Reading paymentLauncher.value only resolves that entry and checks its type; the
            // returned helper is built from the constant alone.
            component.paymentLauncher.value as PaymentLauncher
            return TabAndDownloadHelper(25)
         }
      }
   }
}
