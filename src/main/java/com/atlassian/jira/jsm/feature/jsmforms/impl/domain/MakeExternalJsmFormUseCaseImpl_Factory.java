/*
 * Supplies MakeExternalJsmFormUseCaseImpl to Dagger from two providers, one for the forms API and
 * one for the coroutine dispatcher. create only stores the providers. Each get() reads both at
 * that moment and hands the values to newInstance, so every call builds a new use case and nothing
 * is cached here.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain;

import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeExternalJsmFormUseCaseImpl_Factory implements Factory<MakeExternalJsmFormUseCaseImpl> {
  private final Provider<JsmFormsApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MakeExternalJsmFormUseCaseImpl_Factory(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MakeExternalJsmFormUseCaseImpl get() {
    // The providers are read in constructor order, API first, then dispatcher.
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  public static MakeExternalJsmFormUseCaseImpl_Factory create(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MakeExternalJsmFormUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  public static MakeExternalJsmFormUseCaseImpl newInstance(JsmFormsApi api, CoroutineDispatcher ioDispatcher) {
    return new MakeExternalJsmFormUseCaseImpl(api, ioDispatcher);
  }
}
