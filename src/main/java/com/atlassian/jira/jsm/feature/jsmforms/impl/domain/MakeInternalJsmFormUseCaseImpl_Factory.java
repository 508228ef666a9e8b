/*
 * Gives Dagger a way to build MakeInternalJsmFormUseCaseImpl from a provider of the forms API and
 * a provider of a coroutine dispatcher. Nothing is resolved when create runs. get() pulls one
 * value from each provider and passes them to newInstance, which calls the constructor, so each
 * get() returns a separate use case.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain;

import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeInternalJsmFormUseCaseImpl_Factory implements Factory<MakeInternalJsmFormUseCaseImpl> {
  private final Provider<JsmFormsApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MakeInternalJsmFormUseCaseImpl_Factory(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MakeInternalJsmFormUseCaseImpl get() {
    // Whether the API and dispatcher are shared between use cases is up to the providers, not this
    // factory.
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static MakeInternalJsmFormUseCaseImpl_Factory create(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MakeInternalJsmFormUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static MakeInternalJsmFormUseCaseImpl newInstance(JsmFormsApi api, CoroutineDispatcher ioDispatcher) {
    return new MakeInternalJsmFormUseCaseImpl(api, ioDispatcher);
  }
}
