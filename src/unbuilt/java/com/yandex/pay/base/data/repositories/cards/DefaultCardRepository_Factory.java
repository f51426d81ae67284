/*
 * Supplies DefaultCardRepository, which takes no dependencies, through one shared factory object;
 * each get or newInstance call still constructs a new repository.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.Factory;

public final class DefaultCardRepository_Factory implements Factory<DefaultCardRepository> {
  @Override
  public DefaultCardRepository get() {
    return newInstance();
  }

  public static DefaultCardRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCardRepository newInstance() {
    return new DefaultCardRepository();
  }

  /**
   * The JVM initializes the holder class once, on first access from create, so every create call
   * returns the same factory object.
   */
  private static final class InstanceHolder {
    private static final DefaultCardRepository_Factory INSTANCE = new DefaultCardRepository_Factory();
  }
}
