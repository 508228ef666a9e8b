/*
 * Dagger factory for RemoteQuickAccessDataSourceImpl, which is built from a RestQuickAccessClient
 * and a RestQuickAccessTransformer. The factory keeps a provider for each; get() resolves them and
 * passes the results through newInstance to the constructor. A new data source is made per call,
 * and create() makes a new factory each time because each one holds its own providers.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteQuickAccessDataSourceImpl_Factory implements Factory<RemoteQuickAccessDataSourceImpl> {
  private final Provider<RestQuickAccessClient> remoteClientProvider;

  private final Provider<RestQuickAccessTransformer> transformerProvider;

  public RemoteQuickAccessDataSourceImpl_Factory(
      Provider<RestQuickAccessClient> remoteClientProvider,
      Provider<RestQuickAccessTransformer> transformerProvider) {
    this.remoteClientProvider = remoteClientProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public RemoteQuickAccessDataSourceImpl get() {
    // The client provider is read before the transformer provider, matching the constructor's
    // parameter order.
    return newInstance(remoteClientProvider.get(), transformerProvider.get());
  }

  public static RemoteQuickAccessDataSourceImpl_Factory create(
      Provider<RestQuickAccessClient> remoteClientProvider,
      Provider<RestQuickAccessTransformer> transformerProvider) {
    return new RemoteQuickAccessDataSourceImpl_Factory(remoteClientProvider, transformerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the data source without going through
   * providers.
   */
  public static RemoteQuickAccessDataSourceImpl newInstance(RestQuickAccessClient remoteClient,
      RestQuickAccessTransformer transformer) {
    return new RemoteQuickAccessDataSourceImpl(remoteClient, transformer);
  }
}
