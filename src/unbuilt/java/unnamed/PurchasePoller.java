/*
 * Polls a purchase's status on the calling thread, pushing each status to a stream emitter until a
 * final status arrives. Each round builds a fresh request chain, subscribes to it, and blocks on a
 * latch until it delivers a value or an error. Only a final status completes the emitter; a passed
 * deadline or a cancelled emitter returns without completing. Rounds are spaced at most 1.5 s
 * apart and never past the deadline, which is compared against SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import ru.rustore.sdk.pay.model.ApplicationPurchaseStatus;
import ru.rustore.sdk.pay.model.ProductPurchaseStatus;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.PurchaseStatus;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

public final class PurchasePoller {
    public final Clock clock;
    public final PurchaseRepository repository;
    public final PurchaseSession session;

    public PurchasePoller(Clock clock, PurchaseRepository purchaseRepository, PurchaseSession purchaseSession) {
        this.clock = clock;
        this.repository = purchaseRepository;
        this.session = purchaseSession;
    }

    /**
     * Requests the purchase status repeatedly and emits each result until a final status arrives,
     * the deadline passes or the emitter is cancelled.
     */
    public static final void pollUntilFinal(PurchasePoller poller, StatusProducerScope scope, PurchaseId purchaseId, long deadline) throws InterruptedException {
        StatusEmitter emitter;
        while (true) {
            // Checked before every request, so a deadline already past makes no request at all.
            if (SystemClock.elapsedRealtime() >= deadline) {
                return;
            }
            emitter = scope.emitter;
            if (emitter.isCancelled()) {
                return;
            }
            PurchaseRepository repository = poller.repository;
            PurchaseStatusSource source = (PurchaseStatusSource) repository.remote.statusSource;
            PurchaseIdCallable callable = new PurchaseIdCallable(purchaseId, 0);
            CallableSingle single = new CallableSingle(callable);
            WorkScheduler scheduler = SchedulerProvider.background();
            ScheduledSingle scheduled = SingleOperators.subscribeOn(scheduler, single, scheduler);
            ClientFunction fetch = new ClientFunction(source.client, 16);
            // The purchase ID is produced on the background scheduler and then mapped through the
            // client fetch, an indexed function and a repository function to give the status.
            MappedSingle request = SingleChains.map(SingleChains.map(new MappedSingle(scheduled, fetch, 1), new IndexedFunction(1, 9)), new RepositoryFunction(repository, 5));
            // Block until the request delivers either a value or an error.
            ResultSlot slot = new ResultSlot(0);
            CountDownLatch latch = new CountDownLatch(1);
            // Both callbacks store into the same slot and count down the latch; await throws
            // InterruptedException out of the method, and dispose runs in every case.
            SubscriptionHandle handle = SingleSubscriber.subscribe(request, new LatchCallback(slot, latch, 0), new LatchCallback(slot, latch, 1));
            try {
                latch.await();
            } finally {
                handle.dispose();
            }
            Object result = slot.value;
            // An empty slot after the latch opens raises an IllegalStateException through
            // throwIllegalState.
            if (result == null) {
                ErrorLogger.throwIllegalState("Required value was null.");
                return;
            }
            Object value = ((Outcome) result).value;
            // A failed outcome is rethrown here, ending the poll with that exception.
            ResultChecks.throwOnFailure(value);
            PurchaseStatus status = (PurchaseStatus) value;
            // Checked again because the emitter may have been cancelled while the request was
            // blocking.
            if (emitter.isCancelled()) {
                return;
            }
            emitter.onNext(status);
            emitter.drain();
            if (poller.isTerminalStatus(status)) {
                break;
            }
            // Wait at most 1.5 s before the next request, never past the deadline.
            long delay = deadline - SystemClock.elapsedRealtime();
            if (delay > 1500L) {
                delay = 1500L;
            }
            if (delay > 0L) {
                Object sleepResult;
                try {
                    Thread.sleep(delay);
                    sleepResult = Unit.INSTANCE;
                } catch (Throwable e) {
                    sleepResult = new OutcomeFailure(e);
                }
                // An interrupted sleep restores the interrupt flag, so the next latch.await throws
                // InterruptedException at once.
                if (Outcome.exceptionOrNull(sleepResult) != null) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        emitter.onComplete();
        emitter.drain();
    }

    /**
     * Final statuses are confirmed application or product purchases, a paid product, an active
     * subscription, and a rejection of any type; PAID counts whatever the payment method, because
     * of the plain PAID test.
     */
    public final boolean isTerminalStatus(PurchaseStatus purchaseStatus) {
        ProductPurchase productPurchase = this.session.purchaseInfo.product;
        // With no product purchase the type is null and the first two clauses are false.
        PaymentMethod purchaseType = productPurchase != null ? productPurchase.purchaseType : null;
        return (purchaseType instanceof PaymentMethodSbp) && purchaseStatus == ProductPurchaseStatus.PAID || (purchaseType instanceof PaymentMethodOther) && purchaseStatus == ProductPurchaseStatus.PAID || purchaseStatus == ApplicationPurchaseStatus.CONFIRMED || purchaseStatus == ProductPurchaseStatus.CONFIRMED || purchaseStatus == ProductPurchaseStatus.PAID || purchaseStatus == SubscriptionPurchaseStatus.ACTIVE || purchaseStatus == ProductPurchaseStatus.REJECTED || purchaseStatus == ApplicationPurchaseStatus.REJECTED || purchaseStatus == SubscriptionPurchaseStatus.REJECTED;
    }
}
