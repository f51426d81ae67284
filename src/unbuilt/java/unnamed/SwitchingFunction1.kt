/*
 * Implements a single one-argument function object whose behaviour is chosen by an integer switch
 * id, so one class can stand in for many method references to parsers, request factories, mappers
 * and view-model handlers. invoke casts the stored receiver and the argument to the types the
 * chosen branch expects. It then either forwards to one method or runs a longer body, such as
 * updating a payment-method selection, reporting web billing events to analytics, building and
 * subscribing a payment request chain, or deserializing a stored session. Several branches create
 * further SwitchingFunction instances with other ids, so a later result can come back through this
 * same dispatch. Receiver and id must match, or the first cast in the branch throws
 * ClassCastException.
 */
package unnamed

import org.json.JSONObject
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.Url

/**
 * Function reference whose target is chosen by [switchId].
 */
class SwitchingFunction(
	arity: Int,
	receiver: Any?,
	owner: Class<*>,
	name: kotlin.String,
	signature: kotlin.String,
	flags: Int,
	@JvmField
	val switchId: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

	/**
	 * Binds id 28, so invoking the result deserializes a JSON string into an authorized session;
	 * the receiver must therefore be an AuthorizedSessionDeserializer.
	 */
	constructor(receiver: Any?) : this(
		1,
		receiver,
		AuthorizedSessionDeserializer::class.java,
		"deserialize",
		"deserialize(Ljava/lang/String;)Lru/rustore/sdk/pay/internal/network/session/Session\$Authorized;",
		0,
		28,
	)

	/**
	 * Returns the branch result, or Unit for branches that only cause side effects. An id with no
	 * branch of its own, for example 29, falls to the else branch and parses a payment exactly as
	 * id 24 does.
	 */
	override fun invoke(p1: Any?): kotlin.Any? {
		return when(switchId) {
			0 -> {
				(receiver as ResponseParser).parse(p1 as kotlin.String)
			}
			1 -> {
				(receiver as ConnectionRequestFactory).createRequest(p1 as RequestType)
			}
			2 -> {
				val method = p1 as PaymentMethod
				val viewModel = receiver as PaymentMethodsViewModel
				// When the current state is not PaymentMethodsContent the safe cast yields null,
				// and the whole selection is skipped: no analytics, no stored choice and no state
				// change.
				val content = viewModel.state.current as? PaymentMethodsContent
				if (content != null) {
					// Marks the chosen method as selected and keeps the other items as they are
					val items = content.items.map { item ->
						when (item) {
							is SelectablePaymentMethodItem -> SelectablePaymentMethodItem(item.method, item.method == method, item.enabled)
							is StaticPaymentMethodItem -> item
						}
					}
					val purchase = viewModel.purchase
					// Analytics is reported only while a purchase is known; the selection itself
					// still applies without one.
					if (purchase != null) {
						val analytics = viewModel.dependencies.paymentMethodAnalytics.value
						val params = buildMap {
							putAll(analytics.commonParams.get())
							put("rustore_payment", AnalyticsValues.toAnalyticsValue(purchase.kind))
							put("invoiceId", purchase.invoiceId.value)
							put("purchaseId", purchase.purchaseId.value)
							put("method_type", PaymentAnalyticsMapper.methodTypeOf(method))
							// Only bank methods add selectedBankName, so other methods send one
							// key fewer.
							if (method is BankPaymentMethod) {
								put("selectedBankName", method.bank.name)
							}
						}
						analytics.reporter.report("PaySheetPaymentMethodSelect", params)
					}
					// Transient methods are still shown as selected, but they are neither stored
					// nor published as the saved choice.
					if (method !is TransientPaymentMethod) {
						val store = viewModel.dependencies.selectedPaymentMethodStore.value
						store.selected = method
						store.updates.publish(method)
					}
					// The new content keeps the amount label, footer and processing flag, and
					// takes the remapped items and the chosen method.
					viewModel.state.update(PaymentMethodsContent(items, method, content.amountLabel, content.footer, content.isProcessing))
				}
				Unit
			}
			3 -> {
				val message = p1 as kotlin.String
				val handler = receiver as MobileBillingWebHandler
				val analytics = handler.analytics
				// Without a session the message is neither parsed nor reported.
				if (handler.sessionProvider.holder.state.session != null) {
					// The message must be valid JSON, because this parse runs before the
					// runCatching below, so a JSONException from it propagates to the caller.
					val json = JSONObject(message)
					// Billing messages from the web page; anything unreadable counts as OTHER
					val event = runCatching<MobileBillingEvent> {
						// get throws on a missing key, so a message without type or action becomes
						// OTHER. A phone submit without action_params also becomes OTHER, while a
						// missing operatorName falls back to the default text.
						if (json.get("type") == "billing") {
							when (json.get("action")) {
								"mkPhoneFormShown" -> MobileBillingAction.PHONE_FORM_SHOWN
								"mkPhoneValidationError" -> MobileBillingAction.PHONE_VALIDATION_ERROR
								"mkPhoneFormSubmit" -> PhoneFormSubmitted(
									json.getJSONObject("action_params").optString("operatorName", "Unknown operator"),
								)
								"mkOtpValidationError" -> MobileBillingAction.OTP_VALIDATION_ERROR
								"mkResendOtpSms" -> MobileBillingAction.RESEND_OTP_SMS
								else -> MobileBillingAction.OTHER
							}
						} else {
							MobileBillingAction.OTHER
						}
					}.getOrElse { MobileBillingAction.OTHER }
					// Events are reported only while a payment is held; otherwise the parsed event
					// is dropped.
					val payment = handler.paymentProvider.holder.state.payment
					if (payment != null) {
						val invoiceId = payment.invoiceId
						val purchaseId = payment.purchaseId
						val paymentFlag = AnalyticsValues.toAnalyticsValue(PaymentAnalyticsMapper.kindOf(payment.purchaseType))
						// Every reported event carries the common params, payment info, purchaseId
						// and method_type mobile. The two validation errors both report
						// PaySheetPhoneNumberError and differ only in error_message.
						when (event) {
							MobileBillingAction.PHONE_FORM_SHOWN -> {
								val params = buildMap {
									putAll(analytics.commonParams.get())
									AnalyticsParams.putPaymentInfo(this, paymentFlag, invoiceId)
									put("purchaseId", purchaseId.value)
									put("method_type", "mobile")
								}
								analytics.reporter.report("PaySheetPhoneNumberOpened", params)
							}
							is PhoneFormSubmitted -> {
								val operatorName = event.operatorName
								val params = buildMap {
									putAll(analytics.commonParams.get())
									put("operator", operatorName)
									AnalyticsParams.putPaymentInfo(this, paymentFlag, invoiceId)
									put("purchaseId", purchaseId.value)
									put("method_type", "mobile")
								}
								analytics.reporter.report("PaySheetPhoneNumberConfirmed", params)
							}
							MobileBillingAction.RESEND_OTP_SMS -> {
								val params = buildMap {
									putAll(analytics.commonParams.get())
									AnalyticsParams.putPaymentInfo(this, paymentFlag, invoiceId)
									put("purchaseId", purchaseId.value)
									put("method_type", "mobile")
								}
								analytics.reporter.report("PaySheetPhoneNumberCodeAgain", params)
							}
							MobileBillingAction.PHONE_VALIDATION_ERROR -> {
								val params = buildMap {
									putAll(analytics.commonParams.get())
									AnalyticsParams.putPaymentInfo(this, paymentFlag, invoiceId)
									put("purchaseId", purchaseId.value)
									put("method_type", "mobile")
									put("error_message", "Invalid phone number")
								}
								analytics.reporter.report("PaySheetPhoneNumberError", params)
							}
							MobileBillingAction.OTP_VALIDATION_ERROR -> {
								val params = buildMap {
									putAll(analytics.commonParams.get())
									AnalyticsParams.putPaymentInfo(this, paymentFlag, invoiceId)
									put("purchaseId", purchaseId.value)
									put("method_type", "mobile")
									put("error_message", "Invalid confirmation code")
								}
								analytics.reporter.report("PaySheetPhoneNumberError", params)
							}
							// OTHER is parsed but never reported.
							MobileBillingAction.OTHER -> {}
						}
					}
				}
				Unit
			}
			4 -> {
				(receiver as PaymentStatusViewModel).handleError(p1 as Throwable)
			}
			5 -> {
				val response = p1 as PaymentMethodsResponse
				val mapper = receiver as PaymentMethodsMapper
				val methodList = response.methods
				val methods = methodList.items.map { PaymentMethodMapper.map(it) }
				// An empty method list is an error: it is logged through the mapper's reporter and
				// thrown, so no PaymentMethodsData is ever built without methods. The selected
				// method and the additional info are optional and become null when absent.
				if (methods.isNotEmpty()) {
					val selected = methodList.selected
					val selectedMethod = if (selected != null) PaymentMethodMapper.map(selected) else null
					val additionalInfo = response.additionalInfo
					val info = if (additionalInfo != null) mapper.additionalInfoMapper.map(additionalInfo) else null
					PaymentMethodsData(methods, selectedMethod, info)
				} else {
					val exception = RuStorePaymentException.RuStorePaymentCommonException("Empty payment methods")
					ErrorLogging.log(mapper.errorReporter.logger, exception)
					throw exception
				}
			}
			6 -> {
				val confirmation = p1 as PaymentConfirmation
				val viewModel = receiver as SbpPaymentViewModel
				// Loading is shown and the status set to in progress before any request is built,
				// so both reflect the pending confirmation at once.
				viewModel.screenState.update(SbpScreenState.LOADING)
				val invoiceId = viewModel.currentInvoiceId()
				val interactor = viewModel.interactor
				val purchaseId = viewModel.purchaseId
				interactor.statusHolder.status = PaymentStatus.IN_PROGRESS
				// The payment key is published only when an invoice id is known.
				if (invoiceId != null) {
					val key = PaymentKey(purchaseId, invoiceId)
					interactor.paymentTracker.store.keys.publish(key)
				}
				val repository = interactor.repository
				val url = interactor.urlProvider.get()
				val remoteSource = repository.remoteSource
				val requestBuilder = remoteSource.requestBuilder
				val request = requestBuilder.build(url, paymentMode = "SBP", purchaseId = purchaseId)
				// Id 22 belongs to the shared createRequest branch, so this object passes each
				// request type to the builder's request factory.
				val createRequest = SwitchingFunction(
					1,
					requestBuilder.requestFactory,
					ConnectionRequestFactory::class.java,
					"createRequest",
					"createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
					0,
					22,
				)
				// Chains request creation, extraction of the payment DTO and mapping to an SBP
				// payment, then applies SbpPaymentTransform. The maps are nested, so the innermost
				// step runs first.
				val payment = SingleOperators.map(
					SingleOperators.map(
						SingleOperators.map(
							OperatorSingle(request, createRequest, 1),
							ReferenceFunction(
								1,
								remoteSource,
								PaymentRemoteSource::class.java,
								"getPaymentDto",
								"getPaymentDto(Lru/rustore/sdk/pay/internal/network/NetworkRequestResult;)Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;",
								0,
								7,
							),
						),
						ReferenceFunction(
							1,
							repository.paymentMapper,
							PaymentMapper::class.java,
							"mapToPaymentWithSbp",
							"mapToPaymentWithSbp(Lru/rustore/sdk/pay/internal/payment/data/PaymentDto;)Lru/rustore/sdk/pay/internal/payment/domain/Payment\$Sbp;",
							0,
							8,
						),
					),
					SbpPaymentTransform(purchaseId, interactor),
				)
				// The confirmation goes to the action built with index 14, and the subscription is
				// added to the view model's disposables, which tie its lifetime to that
				// collection.
				val disposable = SingleSubscriptions.subscribe(
					DispatchingSingle(payment, Schedulers.main(), 0),
					ViewModelCallback(viewModel, 2),
					IndexedAction(14, viewModel, confirmation),
				)
				viewModel.disposables.add(disposable)
				Unit
			}
			7 -> {
				(receiver as PaymentStatusMapper).map(p1 as PaymentStatusResponse)
			}
			// These eight ids share one target: each forwards a request type to a
			// ConnectionRequestFactory and returns its result.
			8, 9, 12, 16, 17, 20, 22, 25 -> {
				(receiver as ConnectionRequestFactory).createRequest(p1 as RequestType)
			}
			10 -> {
				(receiver as PaymentProcessingViewModel).handleError(p1 as Throwable)
			}
			11 -> {
				val result = p1 as ExternalPaymentResult
				val viewModel = receiver as ExternalPaymentViewModel
				// Success opens the result screen only while the state is ExternalPaymentStarted,
				// since the payment comes from that state. Result types other than success and
				// rejection are ignored.
				if (result is ExternalPaymentSuccess) {
					val state = viewModel.state.current
					if (state is ExternalPaymentStarted) {
						val destination = PaymentResultDestination(state.payment)
						val navigation = viewModel.dependencies.navigationController.value
						navigation.router.open(destination, false)
					}
				} else if (result is ExternalPaymentRejected) {
					viewModel.handleError(RuStorePaymentException.RuStorePaymentCommonException("External payment was rejected"))
				}
				Unit
			}
			13 -> {
				val code = p1 as kotlin.String
				val viewModel = receiver as WebAuthViewModel
				val sessionRepository = viewModel.sessionRepository
				val url = viewModel.url
				// Builds the session from the code and url through an IndexedCallable and stores
				// it with SessionStorage.set. Errors are then routed through id 23 back into this
				// class.
				val callable = IndexedCallable(sessionRepository, code, url, 7)
				val session = SingleOperators.map(
					CallableSingle(callable),
					ReferenceFunction(
						1,
						sessionRepository.sessionStorage,
						SessionStorage::class.java,
						"set",
						"set(Lru/rustore/sdk/pay/internal/network/session/Session;)V",
						0,
						1,
					),
				)
				// The chain is wrapped first with Schedulers.io() and then with Schedulers.main()
				// before subscribing.
				val subscribed = DispatchingSingle(session, Schedulers.io(), 1)
				val disposable = SingleSubscriptions.subscribe(
					DispatchingSingle(subscribed, Schedulers.main(), 0),
					SwitchingFunction(1, viewModel, WebAuthViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0, 23),
					IndexedCallback(viewModel, 29),
				)
				viewModel.disposables.add(disposable)
				Unit
			}
			// Turns an error string from the page into a throwable, then passes it to the same
			// handler that id 23 uses.
			14 -> {
				(receiver as WebAuthViewModel).handleError(ErrorParser.parse(p1 as kotlin.String))
			}
			15 -> {
				(receiver as ExternalPaymentViewModel).handleError(p1 as Throwable)
			}
			18 -> {
				val deeplink = p1 as kotlin.String
				val viewModel = receiver as BankSelectionViewModel
				val deps = viewModel.dependencies.deeplinkDependencies.value
				// A new DeeplinkOpener is built from the view model's dependencies on every call;
				// ids 18 and 27 differ only in which view model supplies them.
				DeeplinkOpener(
					deps.context,
					deps.activityProvider,
					deps.intentBuilder,
					deps.packageChecker,
					deps.urlValidator,
					deps.logger,
					deps.analytics,
					deps.errorReporter,
					deps.dispatcher,
					deps.resources,
					deps.config,
				).open(deeplink)
				Unit
			}
			19 -> {
				(receiver as PaymentWebViewModel).handleError(ErrorParser.parse(p1 as kotlin.String))
			}
			21 -> {
				// Called in static form, with the view model passed as the first argument.
				PaySheetViewModel.onError(receiver as PaySheetViewModel, p1 as Throwable)
				Unit
			}
			23 -> {
				(receiver as WebAuthViewModel).handleError(p1 as Throwable)
			}
			24 -> {
				// Id 24 and every id without its own branch parse a request result through
				// PaymentRemoteSource.
				PaymentRemoteSource.parsePayment(receiver as PaymentRemoteSource, p1 as RequestResult)
			}
			26 -> {
				val response = p1 as PaymentResponse
				val mapper = receiver as PaymentMapper
				val purchaseId = PurchaseId(response.purchaseId)
				val invoiceId = InvoiceId(response.invoiceId)
				val paymentUrl = response.paymentUrl
				// A null, empty or whitespace-only URL is logged and thrown instead of producing a
				// MobilePayment.
				if (paymentUrl != null && !paymentUrl.isBlank()) {
					val url = Url(paymentUrl)
					val type = mapper.purchaseTypeMapper.map(response.purchaseType)
					MobilePayment(url, purchaseId, invoiceId, type)
				} else {
					val exception = RuStorePaymentException.RuStorePaymentCommonException("The payment URL for mobile phone account is invalid")
					ErrorLogging.log(mapper.errorReporter.logger, exception)
					throw exception
				}
			}
			27 -> {
				val deeplink = p1 as kotlin.String
				val viewModel = receiver as MobilePaymentViewModel
				val deps = viewModel.dependencies.deeplinkDependencies.value
				DeeplinkOpener(
					deps.context,
					deps.activityProvider,
					deps.intentBuilder,
					deps.packageChecker,
					deps.urlValidator,
					deps.logger,
					deps.analytics,
					deps.errorReporter,
					deps.dispatcher,
					deps.resources,
					deps.config,
				).open(deeplink)
				Unit
			}
			28 -> {
				val serialized = p1 as kotlin.String
				val deserializer = receiver as AuthorizedSessionDeserializer
				// Any failure here, such as a missing paymentBaseUrl or token or an error from the
				// extras parser, is wrapped in a payment exception with the original message, then
				// logged and thrown.
				runCatching {
					val json = JSONObject(serialized)
					// sandboxEnabled defaults to false when absent but must be a boolean when
					// present; whitelabel uses optBoolean and falls back to false when missing.
					AuthorizedSession(
						json.getString("paymentBaseUrl"),
						json.getString("token"),
						if (json.has("sandboxEnabled")) json.getBoolean("sandboxEnabled") else false,
						deserializer.extrasParser.parse(json),
						json.optBoolean("whitelabel", false),
					)
				}.getOrElse { error ->
					val exception = RuStorePaymentException.RuStorePaymentCommonException(
						"Error deserialization of authorized session. " + "Message: ${error.message}",
					)
					ErrorLogging.log(deserializer.errorReporter.logger, exception)
					throw exception
				}
			}
			else -> {
				// Same parsing as id 24, reached by any id not listed above.
				PaymentRemoteSource.parsePayment(receiver as PaymentRemoteSource, p1 as RequestResult)
			}
		}
	}
}
