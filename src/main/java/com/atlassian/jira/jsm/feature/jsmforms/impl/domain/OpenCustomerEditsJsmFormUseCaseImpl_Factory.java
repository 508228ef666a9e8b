/*
 * Builds OpenCustomerEditsJsmFormUseCaseImpl for Dagger. The factory holds a provider of the forms
 * API and one of a coroutine dispatcher. get() resolves both only when it is called and passes
 * them to newInstance, so every get() makes a new use case.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain;

import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenCustomerEditsJsmFormUseCaseImpl_Factory implements Factory<OpenCustomerEditsJsmFormUseCaseImpl> {
  private final Provider<JsmFormsApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OpenCustomerEditsJsmFormUseCaseImpl_Factory(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OpenCustomerEditsJsmFormUseCaseImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static OpenCustomerEditsJsmFormUseCaseImpl_Factory create(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OpenCustomerEditsJsmFormUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so the use case can be built without going through
   * providers at all.
   */
  public static OpenCustomerEditsJsmFormUseCaseImpl newInstance(JsmFormsApi api, CoroutineDispatcher ioDispatcher) {
    return new OpenCustomerEditsJsmFormUseCaseImpl(api, ioDispatcher);
  }
}
