/*
 * Supplies CreateContactUseCase instances through Dagger's Factory interface. The constructor
 * stores four providers in final fields. Each get() call asks every provider for a value and
 * passes the four results by position to newInstance, which calls the use case's constructor.
 * create is the static way to wrap a set of providers in a factory, and newInstance also accepts
 * ready-made objects directly. Every get() builds a new CreateContactUseCase. Whether its
 * dependencies are shared between instances depends only on the providers passed in.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateContactUseCase_Factory implements Factory<CreateContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * The full package name is needed because the simple name clashes with the CreateContactUseCase
   * this factory builds in its own package. This field refers to the network-layer class of that
   * name.
   */
  private final Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> apiCreateContactsUseCaseProvider;

  private final Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider;

  public CreateContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> apiCreateContactsUseCaseProvider,
      Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    // The providers are stored as given, with no null check. A null provider only fails later,
    // with a NullPointerException when get() calls it.
    this.dispatchersProvider = dispatchersProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.apiCreateContactsUseCaseProvider = apiCreateContactsUseCaseProvider;
    this.contactChangesErrorMapperProvider = contactChangesErrorMapperProvider;
  }

  @Override
  public CreateContactUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // of them throws, the later ones are never called and the exception reaches the caller of
    // get().
    return newInstance(dispatchersProvider.get(), contactsRepositoryProvider.get(), apiCreateContactsUseCaseProvider.get(), contactChangesErrorMapperProvider.get());
  }

  public static CreateContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase> apiCreateContactsUseCaseProvider,
      Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    // Builds a factory that holds the given providers. No value is requested from them until get()
    // runs.
    return new CreateContactUseCase_Factory(dispatchersProvider, contactsRepositoryProvider, apiCreateContactsUseCaseProvider, contactChangesErrorMapperProvider);
  }

  public static CreateContactUseCase newInstance(CoroutineDispatchers dispatchers,
      ContactsRepository contactsRepository,
      com.yandex.pay.base.core.usecases.network.contacts.CreateContactUseCase apiCreateContactsUseCase,
      MapContactChangesErrorUseCase contactChangesErrorMapper) {
    // Arguments go to the constructor by position, with the repository before the network use
    // case. The remove and update factories use the reverse order, so this order must change
    // together with the constructor's parameter list.
    return new CreateContactUseCase(dispatchers, contactsRepository, apiCreateContactsUseCase, contactChangesErrorMapper);
  }
}
