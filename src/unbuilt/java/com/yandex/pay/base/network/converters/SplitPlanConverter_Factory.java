/*
 * Supplies SplitPlanConverter instances for injection: create hands out one shared factory held in
 * a lazily loaded holder class, while get and newInstance build a new converter on every call.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class SplitPlanConverter_Factory implements Factory<SplitPlanConverter> {
  @Override
  public SplitPlanConverter get() {
    return newInstance();
  }

  public static SplitPlanConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplitPlanConverter newInstance() {
    return new SplitPlanConverter();
  }

  private static final class InstanceHolder {
    private static final SplitPlanConverter_Factory INSTANCE = new SplitPlanConverter_Factory();
  }
}
