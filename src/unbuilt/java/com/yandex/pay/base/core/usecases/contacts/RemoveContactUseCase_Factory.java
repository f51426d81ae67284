/*
 * Supplies RemoveContactUseCase instances through Dagger's Factory interface. Four providers are
 * kept in final fields. On each get() call they are asked for a dispatcher set, a network
 * DeleteContactUseCase, the contacts repository and the error mapper, in that order. The four
 * results are then handed by position to newInstance, which constructs the use case. create wraps
 * providers in a new factory, and newInstance can be called directly with finished objects. Each
 * get() returns a fresh RemoveContactUseCase.
 */
package com.yandex.pay.base.core.usecases.contacts;

import com.yandex.pay.base.core.repositories.contacts.ContactsRepository;
import com.yandex.pay.base.core.usecases.network.contacts.DeleteContactUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveContactUseCase_Factory implements Factory<RemoveContactUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The network delete use case comes second here, ahead of the repository. That is the order
   * newInstance and the use case's constructor expect.
   */
  private final Provider<DeleteContactUseCase> apiDeleteContactsUseCaseProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider;

  public RemoveContactUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<DeleteContactUseCase> apiDeleteContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiDeleteContactsUseCaseProvider = apiDeleteContactsUseCaseProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.contactChangesErrorMapperProvider = contactChangesErrorMapperProvider;
  }

  @Override
  public RemoveContactUseCase get() {
    // The providers are called left to right. A null or failing provider stops the call before the
    // use case is constructed, and the error propagates out of get().
    return newInstance(dispatchersProvider.get(), apiDeleteContactsUseCaseProvider.get(), contactsRepositoryProvider.get(), contactChangesErrorMapperProvider.get());
  }

  public static RemoveContactUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<DeleteContactUseCase> apiDeleteContactsUseCaseProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<MapContactChangesErrorUseCase> contactChangesErrorMapperProvider) {
    // Only stores the providers. Nothing is resolved until get() is called.
    return new RemoveContactUseCase_Factory(dispatchersProvider, apiDeleteContactsUseCaseProvider, contactsRepositoryProvider, contactChangesErrorMapperProvider);
  }

  public static RemoveContactUseCase newInstance(CoroutineDispatchers dispatchers,
      DeleteContactUseCase apiDeleteContactsUseCase, ContactsRepository contactsRepository,
      MapContactChangesErrorUseCase contactChangesErrorMapper) {
    // The parameter order of the constructor must match the argument order here. Swapping the
    // network use case and the repository would break the build, because their types differ.
    return new RemoveContactUseCase(dispatchers, apiDeleteContactsUseCase, contactsRepository, contactChangesErrorMapper);
  }
}
