/*
 * Builds or fetches one dependency from an AppComponent, as a zero-argument function whose result
 * is picked by caseId. Each invoke reads the container's `value` properties at call time.
 * Constructor cases return a new object on every call, so any sharing of instances is up to
 * whoever holds and calls this function. Other cases return the container's object itself, or a
 * SharedPreferences handle, without wrapping it.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ComponentProvider3(
    val container: AppComponent,
    val caseId: Int
): Lambda<Any>(0), Function0<Any> {

    /**
     * caseId 0 to 28 pick the branches below. Any other value, including negatives, falls through
     * to the final branch and yields a ProductInteractor.
     */
    override fun invoke(): Any = when(caseId){

        0 -> PaymentInteractor(container.remoteDataSource.value, container.responseMapper.value)

        1 -> ResourceProvider(container.context)

        2 -> SettingsRepository(container.settingsDataSource.value)

        3 -> container.sessionPreferences.value

            .run { SessionStorage() }

        4 -> container.linkParser.value

            .run { LinkHandler(this) }

        5 -> container.eventSender.value

            .run { EventTracker(this) }

        6 -> container.tokenStorage.value

            .run {
                container.logger.value
                TokenValidator()
            }

        7 -> container.logger.value.run { ErrorMapper(this) }

        8 -> container.paymentFragmentNavigator.value.run { ScreenRouter(this) }

        9 -> {
            container.invoiceRepository.value
            container.paymentMethodRepository.value
            container.purchaseStatusRepository.value
            container.userRepository.value
            container.analyticsRepository.value
            container.logger.value
            PaymentFlowCoordinator()
        }

        10 -> container.preferences.value.run { PreferencesStorage(this) }

        // Returns a plain SharedPreferences rather than a wrapper. MODE_PRIVATE keeps the file
        // readable only by this app, and Android hands back the same instance for the same name.
        11 -> container.context.getSharedPreferences("SecureLocalUserId", Context.MODE_PRIVATE)

        12 -> InvoiceInteractor(container.remoteDataSource.value, container.responseMapper.value)

        13 -> LinkInteractor(container.networkClient.value, container.linkHandler.value)

        14 -> ResultRouter(container.paymentFragmentNavigator.value)

        15 -> SecureStorage(container.context, CryptoKeyHolder(14), container.keyStore.value)

        16 -> container.paymentFlowCoordinator.value.run { EmptyRbNode(14) }

        17 -> AnalyticsInteractor(container.eventTracker.value, container.analyticsSender.value)

        18 -> container.linkParser.value.run { UrlExtractor(this) }

        19 -> StatusPoller(container.statusSource.value)

        // The ResultDispatcher is built here on each call rather than taken from the container.
        // Only the remaining four arguments come from container values.
        20 -> PaymentProcessor(
            ResultDispatcher(
                container.resultHandler.value,
                CryptoKeyHolder(15)
            ),
            container.orderRepository.value,
            container.purchaseRepository.value,
            container.errorMapper.value,
            container.logger.value
        )

        21 -> PaymentConfig(container.settingsRepository.value, container.sdkSettings.value)

        22 -> PriceMapper(container.currencyFormatter.value, container.logger.value)

        23 -> container.logger.value.run { ErrorHandler(this) }

        24 -> container.paymentFragmentNavigator.value.run { DialogRouter(this) }

        // The object comes from StorageHolder.getInstance keyed by the context, not from the
        // container, so this case does not depend on the container's own values.
        25 -> StorageHolder.getInstance(container.context).value

        26 -> UserSessionManager(
            container.userIdProvider.value,
            container.preferencesStorage.value,
            container.deviceInfoProvider.value
        )

        27 -> PaymentErrorHandler(container.errorMapper.value, container.errorReporter.value, container.logger.value)

        28 -> PaymentFragmentNavigator(container.context)

        else -> ProductInteractor(container.remoteDataSource.value, container.responseMapper.value)

    }

}
