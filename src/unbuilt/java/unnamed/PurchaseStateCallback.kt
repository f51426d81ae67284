/*
 * Feeds callback results into a PurchaseInteractor, and the kind chosen at construction decides
 * how the argument is cast and where it goes. Error and purchase results are applied only when the
 * current state is PurchaseLoaded or PurchaseUpdated, and any other state ignores them. A purchase
 * result rebuilds details, cards and price texts, writes a nonzero total into the cached product
 * or subscription, and then calls refreshState. The remaining kinds push markers into state, send
 * events, or keep Disposables in the owner's disposables.
 */
package unnamed

import ru.rustore.sdk.pay.model.Price

// kind selects which of the merged callbacks this instance runs
 class PurchaseStateCallback (private val owner:PurchaseInteractor, private val kind: Int):Function1<Any?, Unit>{override operator fun invoke(p1: Any?) { when (kind){
  // Kind 0 casts the argument to Throwable, so any other type throws ClassCastException, and it
  // shows the error through the handler that matches the current state.
  0->{
   val error = p1 as Throwable
   val oldState = owner.state.value
   when (oldState) {
    is PurchaseLoaded -> {
     owner.showLoadedError(error)
    }
    is PurchaseUpdated -> {
     owner.showUpdatedError(error)
    }
    else -> {
    }
   }
  }
  1->{
   // The cast allows null, and a null purchase leaves state and caches untouched.
   val purchase = p1 as Purchase2?
   if (purchase != null) {
   when (val oldState = owner.state.value) {
   is PurchaseLoaded -> {
    val details = owner.dependencies.productMapper.value.map(purchase, oldState.purchase)
    val cardsState = owner.buildCardsState(purchase)
    val priceFormatter = owner.dependencies.priceFormatter.value
    // Discount and promocode become negative amount texts only when positive, and zero or less
    // gives null. Total is formatted even when zero, so with discount 0 and total 500 only the
    // discount field turns null.
    val newPriceInfo = with(purchase.priceDetails) {
     oldState.priceInfo.copy(
      discount = if (discount > 0) "-" + priceFormatter.currencyFormatter.format(discount) else null,
      promocode = if (promocode > 0) "-" + priceFormatter.currencyFormatter.format(promocode) else null,
      total = priceFormatter.currencyFormatter.format(total)
     )
    }
    owner.state.update(
     oldState.copy(
      purchase = details,
      cardsState = cardsState,
      priceInfo = newPriceInfo
     )
    )
    // A zero total leaves the cached product's price as it was; otherwise the Long total is
    // converted with toInt to build a Price.
    if (purchase.priceDetails.total != 0L) {
     val price = Price(purchase.priceDetails.total.toInt())
     val productStore = owner.dependencies.productStore.value
     val product = productStore.storage.productCache.value
     if (product != null) {
      productStore.storage.productCache.value = product.copy(details = product.details.copy(price = price))
     }
    }
    // Called last, after both the state update and the cache write.
    owner.refreshState()
   }

   is PurchaseUpdated -> {
    // Same steps as the PurchaseLoaded branch, but the new price goes to the subscription cache
    // instead of the product cache.
    val details = owner.dependencies.productMapper.value.map(purchase, oldState.purchase)
    val cardsState = owner.buildCardsState(purchase)
    val priceFormatter = owner.dependencies.priceFormatter.value
    val newPriceInfo = with(purchase.priceDetails) {
     oldState.priceInfo.copy(
      discount = if (discount > 0) "-" + priceFormatter.currencyFormatter.format(discount) else null,
      promocode = if (promocode > 0) "-" + priceFormatter.currencyFormatter.format(promocode) else null,
      total = priceFormatter.currencyFormatter.format(total)
     )
    }
    owner.state.update(
     oldState.copy(
      purchase = details,
      cardsState = cardsState,
      priceInfo = newPriceInfo
     )
    )
    if (purchase.priceDetails.total != 0L) {
     val price = Price(purchase.priceDetails.total.toInt())
     val subscriptionState = owner.dependencies.subscriptionStore.value
     val subscription = subscriptionState.storage.subscriptionCache.value
     if (subscription != null) {
      // only product details carry a price to replace
      val productInfo = subscription.details as? ProductInfo2
      if (productInfo != null) {
       subscriptionState.storage.subscriptionCache.value = subscription.copy(details = productInfo.copy(price = price))
      }
     }
    }
    owner.refreshState()
   }

   else -> {
   }
  }
  }
  }
  2->{
   // Kind 2 hands a non-null payment method to selectPaymentMethod and ignores null.
   val paymentMethod = p1 as PaymentMethod2?
   if (paymentMethod != null) {
   owner.selectPaymentMethod(paymentMethod)
  }
  }
  3->{
   // Kinds 3, 4, 8 and 11 all replace the state with the given ProviderMarker.
   val cancelMarker = p1 as ProviderMarker
   owner.state.update(cancelMarker)
  }
  4->{
   val cancelMarker = p1 as ProviderMarker
   owner.state.update(cancelMarker)
  }
  5->{
   // Kinds 5, 9 and 12 all forward a PurchaseEvent to eventSender.
   val analytic = p1 as PurchaseEvent
   owner.eventSender.send(analytic)
  }
  6->{
   // Kinds 6, 7, 10 and any kind not listed keep the Disposable in owner.disposables.
   owner.disposables.add(p1 as Disposable)
  }
  7->{
   owner.disposables.add(p1 as Disposable)
  }
  8->{
   val marker = p1 as ProviderMarker
   owner.state.update(marker)
  }
  9->{
   val event = p1 as PurchaseEvent
   owner.eventSender.send(event)
  }
  10->{
   owner.disposables.add(p1 as Disposable)
  }
  11->{
   val marker = p1 as ProviderMarker
   owner.state.update(marker)
  }
  12->{
   val event = p1 as PurchaseEvent
   owner.eventSender.send(event)
  }
  else->owner.disposables.add(p1 as Disposable)
 }}
}
