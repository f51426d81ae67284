/*
 * Holds one serializer, built by ServiceFactory2 on first access under a synchronized lazy.
 */
package com.moloco.sdk.internal.ortb;

import unnamed.LazyFactory;
import unnamed.ServiceFactory2;
import unnamed.SynchronizedLazy;

public abstract class OrtbSerializers {
  public static final SynchronizedLazy serializer = LazyFactory.lazy(
      new ServiceFactory2(12));
}
