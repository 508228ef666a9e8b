/*
 * Dagger factory for DownloadFormForPreviewUseCaseImpl, which needs the forms API, an Android
 * Context and the IO dispatcher. Each get() reads all three providers once and passes them, in
 * constructor order, to newInstance, so every call yields a new use case.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.domain;

import android.content.Context;
import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFormForPreviewUseCaseImpl_Factory implements Factory<DownloadFormForPreviewUseCaseImpl> {
  private final Provider<JsmFormsApi> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DownloadFormForPreviewUseCaseImpl_Factory(Provider<JsmFormsApi> apiProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DownloadFormForPreviewUseCaseImpl get() {
    return newInstance(apiProvider.get(), contextProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them.
   */
  public static DownloadFormForPreviewUseCaseImpl_Factory create(Provider<JsmFormsApi> apiProvider, Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DownloadFormForPreviewUseCaseImpl_Factory(apiProvider, contextProvider, ioDispatcherProvider);
  }

  public static DownloadFormForPreviewUseCaseImpl newInstance(JsmFormsApi api, Context context, CoroutineDispatcher ioDispatcher) {
    return new DownloadFormForPreviewUseCaseImpl(api, context, ioDispatcher);
  }
}
