/*
 * Supplies LoadingHelperFactory instances to the dependency graph by holding five providers and
 * handing them on. Unlike factories that call get() on their providers, get here passes the
 * providers themselves. So no CoroutineDispatchers, Connectivity, events, item loader or items
 * provider is obtained until LoadingHelperFactory.create runs. The static create builds this
 * factory from providers, and newInstance builds a LoadingHelperFactory directly for callers that
 * already hold the providers.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingHelperFactory_Factory implements Factory<LoadingHelperFactory> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

  private final Provider<MediaViewerItemsProvider> mediaViewerItemsProvider;

  public LoadingHelperFactory_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider,
      Provider<MediaViewerItemsProvider> mediaViewerItemsProvider) {
    // No null checks are made here. A null provider is only rejected when get calls the
    // LoadingHelperFactory constructor, which throws a NullPointerException naming its position;
    // for example, a null connectivityProvider gives "Argument 2 of 5".
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.connectivityProvider = connectivityProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
    this.mediaViewerItemsProvider = mediaViewerItemsProvider;
  }

  @Override
  public LoadingHelperFactory get() {
    // Each call returns a new LoadingHelperFactory, but all of them share the same five provider
    // objects held by this instance.
    return newInstance(coroutineDispatchersProvider, connectivityProvider, mediaViewerEventsProvider, mediaViewerItemLoaderProvider, mediaViewerItemsProvider);
  }

  public static LoadingHelperFactory_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider,
      Provider<MediaViewerItemsProvider> mediaViewerItemsProvider) {
    return new LoadingHelperFactory_Factory(coroutineDispatchersProvider, connectivityProvider, mediaViewerEventsProvider, mediaViewerItemLoaderProvider, mediaViewerItemsProvider);
  }

  public static LoadingHelperFactory newInstance(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider,
      Provider<MediaViewerItemsProvider> mediaViewerItemsProvider) {
    return new LoadingHelperFactory(coroutineDispatchersProvider, connectivityProvider, mediaViewerEventsProvider, mediaViewerItemLoaderProvider, mediaViewerItemsProvider);
  }
}
