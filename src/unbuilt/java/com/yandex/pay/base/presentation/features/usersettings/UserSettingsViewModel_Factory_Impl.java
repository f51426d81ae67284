/*
 * Implements UserSettingsViewModel.Factory by delegating each no-argument create to
 * UserSettingsViewModel_Factory.get. The static create returns an InstanceFactory that always
 * yields the one adapter built around the given delegate.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserSettingsViewModel_Factory_Impl implements UserSettingsViewModel.Factory {
  private final UserSettingsViewModel_Factory delegateFactory;

  UserSettingsViewModel_Factory_Impl(UserSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserSettingsViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<UserSettingsViewModel.Factory> create(
      UserSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
