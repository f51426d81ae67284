/*
 * Supplies UpdateContactUseCase instances through Dagger's Factory interface. The constructor
 * stores four final provider fields. Each get() call asks every provider for a value and forwards
 * the results by position to newInstance, which invokes the use case's constructor. create builds
 * the factory from providers, and newInstance serves callers that already hold the dependencies.
 * No state exists besides the provider fields, and every get() creates a separate
 * UpdateContactUseCase.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateContactUseCase_Factory implements Factory<UpdateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The full package name is needed because the simple name matches the UpdateContactUseCase built
   * by this factory in the same package. This field holds the network-layer one.
   */
  private final Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> apiUpdateContactsUseCaseProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider;

  public UpdateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> apiUpdateContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    // The fields are assigned without validation. A null provider surfaces as a
    // NullPointerException on the first get().
    this.dispatchersProvider = dispatchersProvider;
    this.apiUpdateContactsUseCaseProvider = apiUpdateContactsUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.contactChangesErrorMapperProvider = contactChangesErrorMapperProvider;
  }

  @Override
  public UpdateContactUseCase get() {
    // The providers are evaluated in argument order, left to right. If one throws, the use case is
    // not created and the remaining providers are not called.
    return newInstance(dispatchersProvider.get(), apiUpdateContactsUseCaseProvider.get(), contactsRepositoryProvider.get(), contactChangesErrorMapperProvider.get());
  }

  public static UpdateContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase> apiUpdateContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    // Wraps the given providers without requesting any value from them yet.
    return new UpdateContactUseCase_Factory(dispatchersProvider, apiUpdateContactsUseCaseProvider, contactsRepositoryProvider, contactChangesErrorMapperProvider);
  }

  public static UpdateContactUseCase newInstance(CoroutineDispatchers dispatchers,
      com.yandex.pay.base.core.usecases.network.contacts.UpdateContactUseCase apiUpdateContactsUseCase,
      ContactsRepository contactsRepository,
      MapContactChangesErrorUseCase contactChangesErrorMapper) {
    // The network use case precedes the repository here, the same as in the remove factory but
    // unlike the create factory. This order must track the constructor's parameter list.
    return new UpdateContactUseCase(dispatchers, apiUpdateContactsUseCase, contactsRepository, contactChangesErrorMapper);
  }
}
