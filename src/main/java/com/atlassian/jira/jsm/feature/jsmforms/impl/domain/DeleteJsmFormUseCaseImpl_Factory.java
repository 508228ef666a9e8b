/*
 * Dagger factory for DeleteJsmFormUseCaseImpl. It holds the forms API and IO dispatcher providers,
 * and each get() reads both once and constructs a new use case through newInstance.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain;

import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteJsmFormUseCaseImpl_Factory implements Factory<DeleteJsmFormUseCaseImpl> {
  private final Provider<JsmFormsApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteJsmFormUseCaseImpl_Factory(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeleteJsmFormUseCaseImpl get() {
    return newInstance(apiProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static DeleteJsmFormUseCaseImpl_Factory create(Provider<JsmFormsApi> apiProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteJsmFormUseCaseImpl_Factory(apiProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, with the arguments in constructor
   * order.
   */
  public static DeleteJsmFormUseCaseImpl newInstance(JsmFormsApi api, CoroutineDispatcher ioDispatcher) {
    return new DeleteJsmFormUseCaseImpl(api, ioDispatcher);
  }
}
