/*
 * Implements one Kotlin Function1 whose invoke runs one of many small pay sheet steps, chosen by
 * functionId. The steps build payment objects from a PaymentRequest, parse network results, create
 * typed requests, store settings and map authorization. Others drive coupon, bonus and
 * purchase-loaded state changes. Each case casts this.receiver to the type that branch needs, so
 * the functionId and receiver given at construction must agree, or invoke throws
 * ClassCastException. State-changing branches read the interactor's current state, pick a path by
 * its concrete type and push new states through PurchaseStateCallback instances, sometimes after
 * starting an asynchronous request whose handle also goes to a callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;
import ru.rustore.sdk.pay.model.UserAuthorizationStatus;

/**
 * FunctionReferenceBase lets each instance carry a receiver plus reference metadata, and Function1
 * lets it stand wherever a one-argument callback is expected, as in the subscription wiring below.
 */
public final class PaySheetInvokeAdapter extends FunctionReferenceBase implements Function1 {
    /**
     * Picks the branch of invoke: 0 through 25 have their own cases, and any other value falls to
     * the default, which treats the argument as a Throwable.
     */
    public final int functionId;

    /**
     * Always records the reference as RequestType2.createRequest with arity 1, whatever i is, so
     * only functionId decides what invoke does; e.g. i = 2 still runs the ResponseParser branch.
     */
    public PaySheetInvokeAdapter(Object obj, int i) {
        super(1, obj, RequestType2.class, "createRequest", "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;", 0);
        this.functionId = i;
    }

    /**
     * Full form for callers that supply their own metadata; the metadata goes to the base as given
     * and functionId is kept for dispatch.
     */
    public PaySheetInvokeAdapter(int arity, Object obj, Class owner, String name, String signature, int flags, int functionId) {
        super(arity, obj, owner, name, signature, flags);
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.functionId;
        switch (i) {
            case 0:
                // Case 0 turns a PaymentRequest into a new-card payment, which needs a usable URL,
                // so a bad URL is logged and thrown instead.
                PaymentRequest paymentRequest = (PaymentRequest) p0;
                PaymentRequestHandler paymentRequestHandler = (PaymentRequestHandler) this.receiver;
                // getClass() here only forces a NullPointerException if the receiver is null,
                // before any payment object is built; the same call plays this role in the other
                // branches.
                paymentRequestHandler.getClass();
                PurchaseId purchaseId = new PurchaseId(paymentRequest.purchaseId);
                InvoiceId invoiceId = new InvoiceId(paymentRequest.invoiceId);
                String str = paymentRequest.url;
                // e.g. url null or "   " is rejected and nothing is returned, while any non-blank
                // url goes on to build the payment.
                if (str == null || StringsKt.isBlank(str)) {
                    RuStorePaymentException.RuStorePaymentCommonException exception = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for new card is invalid", null, 2, null);
                    // The exception is logged through the handler's error sink before it is
                    // thrown, so the failure is recorded even if the caller swallows it.
                    ErrorLogging.log(paymentRequestHandler.errorSink.logger, exception);
                    throw exception;
                }
                // The purchase type passes through the handler's typeMapper, so the payment
                // carries the mapped type, not the raw request value.
                return new NewCardPayment(new Url(str), purchaseId, invoiceId, paymentRequestHandler.typeMapper.map(paymentRequest.purchaseType));
            case 1:
                // Case 1 records the newest settings source and moves the settings state to
                // LoadedState, taking its flag from whichever concrete type arrived.
                PaymentSettingsSource paymentSettingsSource = (PaymentSettingsSource) p0;
                SettingsHandler settingsHandler = (SettingsHandler) this.receiver;
                settingsHandler.getClass();
                StateHolder5 stateHolder5 = settingsHandler.stateHolder;
                SourceHolder sourceHolder = settingsHandler.sourceHolder;
                if (paymentSettingsSource instanceof WebConfig) {
                    WebConfigHolder webConfigHolder = settingsHandler.webConfigHolder;
                    WebConfig webConfig = (WebConfig) paymentSettingsSource;
                    webConfigHolder.getClass();
                    // The specific holder is written first, then the shared sourceHolder, and the
                    // state last, so by the time the state becomes LoadedState both holders
                    // already hold this source.
                    webConfigHolder.value.set(webConfig);
                    sourceHolder.getClass();
                    sourceHolder.value.set(paymentSettingsSource);
                    boolean whiteLabelEnabled = webConfig.whiteLabelEnabled;
                    stateHolder5.getClass();
                    stateHolder5.state = new LoadedState(whiteLabelEnabled);
                } else if (paymentSettingsSource instanceof PaymentSettings) {
                    PaymentSettingsHolder paymentSettingsHolder = settingsHandler.paymentSettingsHolder;
                    PaymentSettings paymentSettings = (PaymentSettings) paymentSettingsSource;
                    paymentSettingsHolder.getClass();
                    paymentSettingsHolder.value.set(paymentSettings);
                    sourceHolder.getClass();
                    sourceHolder.value.set(paymentSettingsSource);
                    boolean whiteLabelEnabled2 = paymentSettings.whiteLabelEnabled;
                    stateHolder5.getClass();
                    stateHolder5.state = new LoadedState(whiteLabelEnabled2);
                } else if (paymentSettingsSource instanceof PaymentStateSuccess) {
                    sourceHolder.getClass();
                    sourceHolder.value.set(paymentSettingsSource);
                    boolean enabled = ((PaymentStateSuccess) paymentSettingsSource).enabled;
                    stateHolder5.getClass();
                    stateHolder5.state = new LoadedState(enabled);
                }
                // Any other source type leaves every holder and the state untouched, yet still
                // returns Unit.
                return Unit.INSTANCE;
            case 2:
                // Cases 2, 4, 7 and 9 are identical: the network result and the receiver go to the
                // static ResponseParser.parse and its value is returned as is.
                NetworkRequestResult networkRequestResult = (NetworkRequestResult) p0;
                return ResponseParser.parse((ResponseParser) this.receiver, networkRequestResult);
            case 3:
                // Case 3, saved card: unlike cases 0, 5 and 8, a null URL is accepted and becomes
                // a null Url in the payment; only a non-null blank string is rejected.
                PaymentRequest paymentRequest2 = (PaymentRequest) p0;
                PaymentRequestHandler paymentRequestHandler2 = (PaymentRequestHandler) this.receiver;
                paymentRequestHandler2.getClass();
                PurchaseId purchaseId2 = new PurchaseId(paymentRequest2.purchaseId);
                InvoiceId invoiceId2 = new InvoiceId(paymentRequest2.invoiceId);
                String str2 = paymentRequest2.url;
                // e.g. url null gives a payment with a null Url, url "abc" gives a Url, and url "
                // " is non-null and blank, so this test fails and execution reaches the throw
                // below.
                if (str2 == null || !StringsKt.isBlank(str2)) {
                    return new SavedCardPayment(str2 != null ? new Url(str2) : null, purchaseId2, invoiceId2, paymentRequestHandler2.typeMapper.map(paymentRequest2.purchaseType));
                }
                RuStorePaymentException.RuStorePaymentCommonException exception2 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for saved card is invalid", null, 2, null);
                ErrorLogging.log(paymentRequestHandler2.errorSink.logger, exception2);
                throw exception2;
            case 4:
                NetworkRequestResult networkRequestResult2 = (NetworkRequestResult) p0;
                return ResponseParser.parse((ResponseParser) this.receiver, networkRequestResult2);
            case 5:
                // Case 5 applies the case 0 rule with its own error message and payment type.
                PaymentRequest paymentRequest3 = (PaymentRequest) p0;
                PaymentRequestHandler paymentRequestHandler3 = (PaymentRequestHandler) this.receiver;
                paymentRequestHandler3.getClass();
                PurchaseId purchaseId3 = new PurchaseId(paymentRequest3.purchaseId);
                InvoiceId invoiceId3 = new InvoiceId(paymentRequest3.invoiceId);
                String str3 = paymentRequest3.url;
                if (str3 == null || StringsKt.isBlank(str3)) {
                    RuStorePaymentException.RuStorePaymentCommonException exception3 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sber pay is invalid", null, 2, null);
                    ErrorLogging.log(paymentRequestHandler3.errorSink.logger, exception3);
                    throw exception3;
                }
                return new SberPayPayment(new Url(str3), purchaseId3, invoiceId3, paymentRequestHandler3.typeMapper.map(paymentRequest3.purchaseType));
            case 6:
                // Case 6 only forwards the chosen payment method to the event sink.
                PaymentMethod2 paymentMethod2 = (PaymentMethod2) p0;
                ((PaySheetEventSink) this.receiver).accept(paymentMethod2);
                return Unit.INSTANCE;
            case 7:
                NetworkRequestResult networkRequestResult3 = (NetworkRequestResult) p0;
                return ResponseParser.parse((ResponseParser) this.receiver, networkRequestResult3);
            case 8:
                // Case 8 applies the case 0 rule with its own error message and payment type.
                PaymentRequest paymentRequest4 = (PaymentRequest) p0;
                PaymentRequestHandler paymentRequestHandler4 = (PaymentRequestHandler) this.receiver;
                paymentRequestHandler4.getClass();
                PurchaseId purchaseId4 = new PurchaseId(paymentRequest4.purchaseId);
                InvoiceId invoiceId4 = new InvoiceId(paymentRequest4.invoiceId);
                String str4 = paymentRequest4.url;
                if (str4 == null || StringsKt.isBlank(str4)) {
                    RuStorePaymentException.RuStorePaymentCommonException exception4 = new RuStorePaymentException.RuStorePaymentCommonException("The payment URL for sbp is invalid", null, 2, null);
                    ErrorLogging.log(paymentRequestHandler4.errorSink.logger, exception4);
                    throw exception4;
                }
                return new SbpPayment(new Url(str4), purchaseId4, invoiceId4, paymentRequestHandler4.typeMapper.map(paymentRequest4.purchaseType));
            case 9:
                NetworkRequestResult networkRequestResult4 = (NetworkRequestResult) p0;
                return ResponseParser.parse((ResponseParser) this.receiver, networkRequestResult4);
            case 10:
                // Case 10 builds an existing-card payment with no URL at all, so this branch never
                // checks or rejects one.
                PaymentRequest paymentRequest5 = (PaymentRequest) p0;
                PaymentRequestHandler paymentRequestHandler5 = (PaymentRequestHandler) this.receiver;
                paymentRequestHandler5.getClass();
                return new ExistingCardPayment(new PurchaseId(paymentRequest5.purchaseId), new InvoiceId(paymentRequest5.invoiceId), paymentRequestHandler5.typeMapper.map(paymentRequest5.purchaseType));
            case 11:
                // Case 11 reacts to a coupon tap. An unapplied coupon starts a bonuses request
                // only when the state is PurchaseLoaded or PurchaseUpdated, the selection is not
                // CouponsUnavailable, and neither the purchase nor the selection is locked. An
                // applied coupon goes to BonusesUseCase.process. Any other state does nothing.
                BonusesNone bonusesNone = BonusesNone.instance;
                Coupon coupon = (Coupon) p0;
                PurchaseInteractor purchaseInteractor = (PurchaseInteractor) this.receiver;
                purchaseInteractor.getClass();
                BonusesUseCase bonusesUseCase = (BonusesUseCase) purchaseInteractor.appComponent.bonusesUseCase.getValue();
                ProviderMarker providerMarker = (ProviderMarker) purchaseInteractor.stateHolder.state;
                // Three callbacks on the same interactor, each with one role below: the first
                // receives new states, the second receives BonusesNone when the tap is refused and
                // also goes into the interaction callback, the third receives the subscription.
                PurchaseStateCallback purchaseStateCallback = new PurchaseStateCallback(purchaseInteractor, 11);
                PurchaseStateCallback purchaseStateCallback2 = new PurchaseStateCallback(purchaseInteractor, 12);
                PurchaseStateCallback purchaseStateCallback3 = new PurchaseStateCallback(purchaseInteractor, 13);
                bonusesUseCase.getClass();
                if (!coupon.applied) {
                    if (providerMarker instanceof PurchaseLoaded) {
                        PurchaseLoaded purchaseLoaded = (PurchaseLoaded) providerMarker;
                        SelectionState3 selectionState3 = purchaseLoaded.selection;
                        // With a CouponsUnavailable selection nothing happens at all, not even the
                        // BonusesNone callback.
                        boolean unavailable = selectionState3 instanceof CouponsUnavailable;
                        if (!unavailable) {
                            if (!purchaseLoaded.locked) {
                                boolean selectionLocked;
                                // Only SelectedState and NotSelectedState carry their own lock
                                // flag; CouponsNone counts as unlocked.
                                if (selectionState3 instanceof SelectedState) {
                                    selectionLocked = ((SelectedState) selectionState3).locked;
                                } else if (selectionState3 instanceof NotSelectedState) {
                                    selectionLocked = ((NotSelectedState) selectionState3).locked;
                                } else {
                                    // unavailable is false on this path, so the condition holds
                                    // for every selection type except CouponsNone; such a type
                                    // goes to BranchErrors.throwUnsupported and the case returns
                                    // null without touching state.
                                    if (selectionState3 instanceof CouponsNone ? false : !unavailable) {
                                        BranchErrors.throwUnsupported();
                                        return null;
                                    }
                                    selectionLocked = false;
                                }
                                if (!selectionLocked) {
                                    // Before the request starts, the selection is swapped for
                                    // CouponsUnavailable, keeping whether the list was visible, so
                                    // once this state is stored a repeated tap takes the
                                    // CouponsUnavailable exit above.
                                    purchaseStateCallback.invoke(PurchaseLoaded.copyWith(purchaseLoaded, null, new CouponsUnavailable(selectionState3.isListVisible()), null, null, null, 253));
                                    ProductInfo2 productInfo2 = purchaseLoaded.productInfo;
                                    InvoiceId loadedInvoiceId = productInfo2.invoiceId;
                                    String couponId = coupon.id;
                                    InteractionCallback interactionCallback = new InteractionCallback(purchaseStateCallback, purchaseLoaded, purchaseStateCallback2, bonusesUseCase, loadedInvoiceId);
                                    // The request is built from the purchase id, the tapped coupon
                                    // id and the current bonuses state.
                                    BonusesRequest bonusesRequest = BonusesRequestFactory.create(productInfo2.purchaseId, kotlin.collections.c.listOf(couponId), purchaseLoaded.bonusesState);
                                    PaymentProcessor processor = bonusesUseCase.processor;
                                    // The chain lazily runs the processor step, chains the
                                    // dispatcher step and maps on the coroutine scheduler. It is
                                    // subscribed with the interaction callback and a
                                    // PaySheetCallback holding the coupon id, the literal status 3
                                    // and the invoice id. The returned subscription goes to the
                                    // third callback.
                                    purchaseStateCallback3.invoke(Subscriptions.subscribeWith(new MappingSource(new SingleChain(new LazySingle(new DispatchLambda2(20, processor, bonusesRequest)), new PaySheetDispatcher(17, processor, bonusesRequest), 1), CoroutineDispatchers.scheduler(), 0), new ResultHandler(interactionCallback, 0), new PaySheetCallback(bonusesUseCase, couponId, 3, loadedInvoiceId, 0)));
                                } else {
                                    // Locked selection: the tap is refused by reporting
                                    // BonusesNone instead of starting a request.
                                    purchaseStateCallback2.invoke(bonusesNone);
                                }
                            } else {
                                // Locked purchase: refused the same way as a locked selection.
                                purchaseStateCallback2.invoke(bonusesNone);
                            }
                        }
                    } else if (providerMarker instanceof PurchaseUpdated) {
                        // Mirrors the PurchaseLoaded path, except that the status is mapped from
                        // the purchase data and passed to both handlers in place of the literal 3.
                        PurchaseUpdated purchaseUpdated = (PurchaseUpdated) providerMarker;
                        if (!(purchaseUpdated.selection instanceof CouponsUnavailable)) {
                            // statusCode is computed before the lock check but only used once the
                            // request starts.
                            int statusCode = CodeMapper.map(purchaseUpdated.purchaseData.status);
                            if (!purchaseUpdated.locked) {
                                SelectionState3 selectionState32 = purchaseUpdated.selection;
                                boolean selectionLocked2;
                                if (selectionState32 instanceof SelectedState) {
                                    selectionLocked2 = ((SelectedState) selectionState32).locked;
                                } else if (selectionState32 instanceof NotSelectedState) {
                                    selectionLocked2 = ((NotSelectedState) selectionState32).locked;
                                } else {
                                    // The outer check already excluded CouponsUnavailable, so any
                                    // selection type other than CouponsNone goes to
                                    // throwUnsupported and the case returns null.
                                    if (selectionState32 instanceof CouponsNone ? false : !(selectionState32 instanceof CouponsUnavailable)) {
                                        BranchErrors.throwUnsupported();
                                        return null;
                                    }
                                    selectionLocked2 = false;
                                }
                                if (!selectionLocked2) {
                                    purchaseStateCallback.invoke(PurchaseUpdated.copyWith(purchaseUpdated, null, new CouponsUnavailable(selectionState32.isListVisible()), null, null, null, 2045));
                                    PurchaseData updatedData = purchaseUpdated.purchaseData;
                                    InvoiceId updatedInvoiceId = updatedData.invoiceId;
                                    String couponId2 = coupon.id;
                                    UpdatedInteractionCallback interactionCallback2 = new UpdatedInteractionCallback(purchaseStateCallback, purchaseUpdated, purchaseStateCallback2, bonusesUseCase, statusCode, updatedInvoiceId);
                                    BonusesRequest bonusesRequest2 = BonusesRequestFactory.create(updatedData.purchaseId, kotlin.collections.c.listOf(couponId2), purchaseUpdated.bonusesState);
                                    PaymentProcessor processor2 = bonusesUseCase.processor;
                                    purchaseStateCallback3.invoke(Subscriptions.subscribeWith(new MappingSource(new SingleChain(new LazySingle(new DispatchLambda2(20, processor2, bonusesRequest2)), new PaySheetDispatcher(17, processor2, bonusesRequest2), 1), CoroutineDispatchers.scheduler(), 0), new ResultHandler(interactionCallback2, 0), new PaySheetCallback(bonusesUseCase, couponId2, statusCode, updatedInvoiceId, 0)));
                                } else {
                                    purchaseStateCallback2.invoke(bonusesNone);
                                }
                            } else {
                                purchaseStateCallback2.invoke(bonusesNone);
                            }
                        }
                    }
                } else {
                    // An already applied coupon is not handled here; BonusesUseCase.process
                    // receives the current state and all three callbacks.
                    bonusesUseCase.process(providerMarker, purchaseStateCallback, purchaseStateCallback2, purchaseStateCallback3);
                }
                return Unit.INSTANCE;
            case 12:
                PaymentMethod2 paymentMethod22 = (PaymentMethod2) p0;
                ((PurchaseInteractor) this.receiver).onPaymentMethod(paymentMethod22);
                return Unit.INSTANCE;
            case 13:
                RequestData requestData = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData);
            case 14:
                RequestData requestData2 = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData2);
            case 15:
                // Case 15 handles the bonuses switch, with p0 as the new switch value. Nothing
                // happens unless the interactor's enabledState is true, and only PurchaseLoaded
                // and PurchaseUpdated states are handled.
                Object noneValue = PaySheetConstants.noneValue;
                SheetFlag sheetFlag = SheetFlag.success;
                BonusesLoading bonusesLoading = BonusesLoading.instance;
                boolean booleanValue = ((Boolean) p0).booleanValue();
                PurchaseInteractor purchaseInteractor2 = (PurchaseInteractor) this.receiver;
                if (((Boolean) purchaseInteractor2.enabledState.getValue()).booleanValue()) {
                    BonusesBinder bonusesBinder = (BonusesBinder) purchaseInteractor2.appComponent.binderLazy.getValue();
                    ProviderMarker providerMarker2 = (ProviderMarker) purchaseInteractor2.stateHolder.state;
                    // Three callbacks on the interactor: the first takes new states, the second
                    // takes the success flag or noneValue when no binding starts, and the third
                    // goes to the binders.
                    PurchaseStateCallback purchaseStateCallback4 = new PurchaseStateCallback(purchaseInteractor2, 8);
                    PurchaseStateCallback purchaseStateCallback5 = new PurchaseStateCallback(purchaseInteractor2, 9);
                    PurchaseStateCallback purchaseStateCallback6 = new PurchaseStateCallback(purchaseInteractor2, 10);
                    bonusesBinder.getClass();
                    if (providerMarker2 instanceof PurchaseLoaded) {
                        PurchaseLoaded purchaseLoaded2 = (PurchaseLoaded) providerMarker2;
                        // applyAtOnce holds only when switching on while bonuses are MaxDiscount,
                        // MinPrice or Redeemable; e.g. switching on with BonusesMinPrice binds at
                        // once, while switching off with it goes through bindState with withdraw
                        // 2.
                        boolean applyAtOnce = booleanValue && ((purchaseLoaded2.bonusesState instanceof BonusesMaxDiscount) || (purchaseLoaded2.bonusesState instanceof BonusesMinPrice) || (purchaseLoaded2.bonusesState instanceof BonusesRedeemable));
                        if (!purchaseLoaded2.locked) {
                            BonusesState bonusesState = purchaseLoaded2.bonusesState;
                            boolean loading = bonusesState instanceof BonusesLoading;
                            if (!loading) {
                                if (applyAtOnce) {
                                    // The immediate path skips the loading state and hands the
                                    // current state, a flag derived from its bonuses state and two
                                    // callbacks to BonusesBinder.bind.
                                    BonusesBinder.bind(purchaseLoaded2, BonusesBinder.toFlag(bonusesState), purchaseStateCallback4, purchaseStateCallback6);
                                } else {
                                    // BonusesRedeemable2 is a different type from the
                                    // BonusesRedeemable checked above; with it and no immediate
                                    // apply, no callback fires.
                                    boolean redeemable = bonusesState instanceof BonusesRedeemable2;
                                    if (!redeemable) {
                                        // 1 when bonuses get applied, 2 when they get withdrawn, 0 for no change
                                        int withdraw;
                                        // loading and redeemable are both false on this path, so
                                        // the last clause holds and withdraw follows booleanValue
                                        // alone; e.g. switching on with BonusesHidden gives 1,
                                        // switching off gives 2.
                                        if ((bonusesState instanceof BonusesUnavailable || bonusesState instanceof BonusesHidden) || (redeemable ? false : !loading)) {
                                            withdraw = booleanValue ? 1 : 2;
                                        } else {
                                            withdraw = 0;
                                        }
                                        if (withdraw != 0) {
                                            // The bonuses part is set to BonusesLoading and pushed
                                            // before bindState starts, so the stored state shows
                                            // the change as pending first.
                                            purchaseStateCallback4.invoke(PurchaseLoaded.copyWith(purchaseLoaded2, null, null, bonusesLoading, null, null, 251));
                                            ProductInfo2 productInfo2 = purchaseLoaded2.productInfo;
                                            // bindState gets the purchase and invoice ids, the
                                            // literal status 3, the direction, the current
                                            // selection and state, the switch value and all three
                                            // callbacks.
                                            bonusesBinder.bindState(productInfo2.purchaseId, productInfo2.invoiceId, 3, withdraw, purchaseLoaded2.selection, purchaseLoaded2, booleanValue, purchaseStateCallback4, purchaseStateCallback5, purchaseStateCallback6);
                                        }
                                    }
                                }
                            } else {
                                // While bonuses are still loading no binding starts: switching on
                                // reports the success flag, switching off reports noneValue.
                                purchaseStateCallback5.invoke(booleanValue ? sheetFlag : noneValue);
                            }
                        } else {
                            // A locked purchase is answered the same way as loading bonuses.
                            purchaseStateCallback5.invoke(booleanValue ? sheetFlag : noneValue);
                        }
                    } else if (providerMarker2 instanceof PurchaseUpdated) {
                        // Mirrors the PurchaseLoaded path for an updated purchase.
                        PurchaseUpdated purchaseUpdated2 = (PurchaseUpdated) providerMarker2;
                        boolean applyAtOnce2 = booleanValue && ((purchaseUpdated2.bonusesState instanceof BonusesMaxDiscount) || (purchaseUpdated2.bonusesState instanceof BonusesMinPrice) || (purchaseUpdated2.bonusesState instanceof BonusesRedeemable));
                        if (!purchaseUpdated2.locked) {
                            BonusesState bonusesState3 = purchaseUpdated2.bonusesState;
                            boolean loading2 = bonusesState3 instanceof BonusesLoading;
                            if (!loading2) {
                                if (applyAtOnce2) {
                                    BonusesBinder.bind(purchaseUpdated2, BonusesBinder.toFlag(bonusesState3), purchaseStateCallback4, purchaseStateCallback6);
                                } else {
                                    boolean redeemable2 = bonusesState3 instanceof BonusesRedeemable2;
                                    if (!redeemable2) {
                                        // 1 when bonuses get applied, 2 when they get withdrawn, 0 for no change
                                        int withdraw2;
                                        if ((bonusesState3 instanceof BonusesUnavailable || bonusesState3 instanceof BonusesHidden) || (redeemable2 ? false : !loading2)) {
                                            withdraw2 = booleanValue ? 1 : 2;
                                        } else {
                                            withdraw2 = 0;
                                        }
                                        if (withdraw2 != 0) {
                                            purchaseStateCallback4.invoke(PurchaseUpdated.copyWith(purchaseUpdated2, null, null, bonusesLoading, null, null, 2043));
                                            PurchaseData purchaseData = purchaseUpdated2.purchaseData;
                                            // Unlike the loaded path, the status passed to
                                            // bindState is mapped from the purchase data rather
                                            // than the literal 3.
                                            bonusesBinder.bindState(purchaseData.purchaseId, purchaseData.invoiceId, CodeMapper.map(purchaseData.status), withdraw2, purchaseUpdated2.selection, purchaseUpdated2, booleanValue, purchaseStateCallback4, purchaseStateCallback5, purchaseStateCallback6);
                                        }
                                    }
                                }
                            } else {
                                purchaseStateCallback5.invoke(booleanValue ? sheetFlag : noneValue);
                            }
                        } else {
                            purchaseStateCallback5.invoke(booleanValue ? sheetFlag : noneValue);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 16:
                RequestData requestData3 = (RequestData) p0;
                // Cases 13, 14, 16 to 21 and 23 all pass the request data to
                // RequestType2.createRequest, the method the short constructor records.
                return ((RequestType2) this.receiver).createRequest(requestData3);
            case 17:
                RequestData requestData4 = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData4);
            case 18:
                RequestData requestData5 = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData5);
            case 19:
                RequestData requestData6 = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData6);
            case 20:
                RequestData requestData7 = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData7);
            case 21:
                RequestData requestData8 = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData8);
            case 22:
                // Case 22 maps a settings source to an authorization status: WebConfig and
                // PaymentStateSuccess count as authorized, PaymentSettings as unauthorized, and
                // any other type goes to throwUnsupported and yields null.
                PaymentSettingsSource paymentSettingsSource2 = (PaymentSettingsSource) p0;
                ((AuthorizationMapper) this.receiver).getClass();
                UserAuthorizationStatus authorizationStatus;
                if (paymentSettingsSource2 instanceof WebConfig || paymentSettingsSource2 instanceof PaymentStateSuccess) {
                    authorizationStatus = UserAuthorizationStatus.AUTHORIZED;
                } else if (paymentSettingsSource2 instanceof PaymentSettings) {
                    authorizationStatus = UserAuthorizationStatus.UNAUTHORIZED;
                } else {
                    BranchErrors.throwUnsupported();
                    authorizationStatus = null;
                }
                return authorizationStatus;
            case 23:
                RequestData requestData9 = (RequestData) p0;
                return ((RequestType2) this.receiver).createRequest(requestData9);
            case 24:
                // Case 24 turns a finished purchase load into the next interactor state, stores
                // it, sends a PaySheetLoaded analytics event and notifies the interactor, in that
                // order.
                PurchaseOperation purchaseOperation = (PurchaseOperation) p0;
                PurchaseInteractor purchaseInteractor3 = (PurchaseInteractor) this.receiver;
                purchaseInteractor3.getClass();
                AppComponent appComponent = purchaseInteractor3.appComponent;
                PaymentExtras paymentExtras = purchaseOperation.extras;
                PurchaseData purchaseData2 = purchaseOperation.purchaseData;
                boolean refresh = purchaseOperation.refresh;
                PaymentMethod2 paymentMethod23 = paymentExtras.selectedPaymentMethod;
                Purchase2 discount = paymentExtras.discount;
                List list = paymentExtras.paymentMethods;
                // With no method selected, the first listed method is used; an empty list leaves
                // it null.
                if (paymentMethod23 == null) {
                    paymentMethod23 = (PaymentMethod2) CollectionsKt.firstOrNull(list);
                }
                boolean settingsEnabled = ((SettingsHolder) appComponent.settingsLazy.getValue()).settings.config.enabled;
                ProductInfo3 productInfo3 = purchaseData2.productInfo;
                Object newState;
                // Products become a PurchaseUpdated with price and bonuses data and subscriptions
                // a SubscriptionResult; any other type goes to throwUnsupported and returns null
                // before state, analytics or notification change.
                if (productInfo3 instanceof ProductItem) {
                    ListUtils listUtils = (ListUtils) appComponent.listUtilsLazy.getValue();
                    listUtils.getClass();
                    List selectableItems = ListUtils.toSelectableItems(list, paymentMethod23, settingsEnabled);
                    SelectionState3 mapProduct = ((ProductMapper) appComponent.productMapperLazy.getValue()).mapProduct(discount, CouponsNone.instance);
                    BonusesState bonusesState5 = purchaseInteractor3.bonusesFor(discount);
                    PriceFormatter priceFormatterUtils = (PriceFormatter) appComponent.priceFormatterLazy.getValue();
                    AmountLabel amountLabel = productInfo3.getAmountLabel();
                    Purchase2 purchase2 = paymentExtras.discount;
                    Amount amount = purchase2 != null ? purchase2.amount : null;
                    PriceInfoUi priceInfoUi;
                    if (amount != null) {
                        // Discount lines appear only when positive and get a minus prefix; e.g.
                        // couponDiscount 0 and bonusesDiscount 50 give a null coupon line and "-"
                        // followed by the formatted 50.
                        priceInfoUi = new PriceInfoUi(CurrencyFormatter.format(amount.original), amount.couponDiscount > 0L ? "-".concat(CurrencyFormatter.format(amount.couponDiscount)) : null, amount.bonusesDiscount > 0L ? "-".concat(CurrencyFormatter.format(amount.bonusesDiscount)) : null, CurrencyFormatter.format(amount.total), false);
                    } else {
                        // Without a discount amount, the product's own label, after
                        // kotlin.text.b.o, serves as both original and total, with no discount
                        // lines.
                        String label = kotlin.text.b.o(amountLabel.getValue(), ",00", "", false);
                        priceInfoUi = new PriceInfoUi(label, null, null, label, false);
                    }
                    // processing is true only for a product whose status is PROCESSING.
                    boolean processing = ((ProductItem) productInfo3).status == ProductPurchaseStatus.PROCESSING;
                    boolean consent = ((ConsentStatusProvider) appComponent.userStateLazy.getValue()).getStatus().value;
                    PaySheetState sheetState = ((StateHolder4) appComponent.stateHolderLazy.getValue()).get();
                    // refresh is inverted for the state, so a refreshing operation puts false in
                    // that slot.
                    newState = new PurchaseUpdated(selectableItems, mapProduct, bonusesState5, priceInfoUi, processing, purchaseData2, paymentMethod23, consent, settingsEnabled, !refresh, sheetState);
                } else {
                    if (!(productInfo3 instanceof SubscriptionItem)) {
                        BranchErrors.throwUnsupported();
                        return null;
                    }
                    ((ListUtils) appComponent.listUtilsLazy.getValue()).getClass();
                    List selectableItems2 = ListUtils.toSelectableItems(list, paymentMethod23, settingsEnabled);
                    boolean consent2 = ((ConsentStatusProvider) appComponent.userStateLazy.getValue()).getStatus().value;
                    ArrayList subscriptionItems = ((SubscriptionMapper) appComponent.listDataLazy.getValue()).map(((SubscriptionItem) productInfo3).items);
                    PaySheetState sheetState2 = ((StateHolder4) appComponent.stateHolderLazy.getValue()).get();
                    // The subscription state gets the same inverted refresh flag and a fixed false
                    // after the mapped items.
                    newState = new SubscriptionResult(selectableItems2, purchaseData2, paymentMethod23, consent2, settingsEnabled, !refresh, subscriptionItems, false, sheetState2);
                }
                // The state is stored before the event is sent, so the interactor already holds it
                // when analytics and notifyLoaded run.
                purchaseInteractor3.stateHolder.update(newState);
                PurchaseViewState purchaseViewState = (PurchaseViewState) appComponent.viewStateLazy.getValue();
                int statusCode2 = CodeMapper.map(purchaseData2.status);
                InvoiceId invoiceId5 = purchaseData2.invoiceId;
                PurchaseId purchaseId5 = purchaseData2.purchaseId;
                purchaseViewState.getClass();
                // Parameters start from the view state's base params, then add the mapped status
                // code with the invoice id, then purchaseId, which overwrites any base entry with
                // that key.
                Map params = MapFactory.createMapBuilder();
                params.putAll(purchaseViewState.paramsSource.getParams());
                ExecutorUtils.putCode(params, CodeUtils.mapCode(statusCode2), invoiceId5);
                params.put("purchaseId", purchaseId5.getValue());
                purchaseViewState.analytics.track("PaySheetLoaded", MapFactory.build(params));
                purchaseInteractor3.notifyLoaded();
                return Unit.INSTANCE;
            case 25:
                // Case 25 passes a failure to the interactor's error handler.
                Throwable error = (Throwable) p0;
                ((PurchaseInteractor) this.receiver).onError(error);
                return Unit.INSTANCE;
            default:
                // Any unlisted id treats the argument as a Throwable for the event sink; e.g.
                // functionId 26 lands here.
                Throwable error2 = (Throwable) p0;
                ((PaySheetEventSink) this.receiver).fail(error2);
                return Unit.INSTANCE;
        }
    }
}
