/*
 * Exposes the feedback view model factory through the view model's Factory interface. Each
 * create() delegates to get() and so returns a new instance.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReturnVariantFeedBackViewModel_Factory_Impl implements ReturnVariantFeedBackViewModel.Factory {
  private final ReturnVariantFeedBackViewModel_Factory delegateFactory;

  ReturnVariantFeedBackViewModel_Factory_Impl(
      ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReturnVariantFeedBackViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ReturnVariantFeedBackViewModel.Factory> create(
      ReturnVariantFeedBackViewModel_Factory delegateFactory) {
    // The returned Provider hands out this single adapter every time, so all holders of the
    // Factory share one delegate.
    return InstanceFactory.create(new ReturnVariantFeedBackViewModel_Factory_Impl(delegateFactory));
  }
}
