/*
 * Builds FileSharer objects from five injected providers: a Context, a MediaViewerItemLoader,
 * NotificationUtils, a ShareActivityStarter and CoroutineDispatchers. The static create method
 * only wraps the providers in a factory. get pulls one value from each provider and hands them to
 * newInstance, which calls the FileSharer constructor directly. Each get call asks every provider
 * again. Whether FileSharer objects share dependencies therefore depends on how each provider
 * behaves, not on this class.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileSharer_Factory implements Factory<FileSharer> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<ShareActivityStarter> shareActivityStarterProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Providers are stored without null checks and are not called here, so a null provider only
   * fails once get runs.
   */
  public FileSharer_Factory(Provider<Context> contextProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<ShareActivityStarter> shareActivityStarterProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.shareActivityStarterProvider = shareActivityStarterProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public FileSharer get() {
    // Builds a new FileSharer on every call and caches nothing. The providers are called left to
    // right in argument order, so if a later one throws, the values already obtained are dropped.
    return newInstance(contextProvider.get(), mediaViewerItemLoaderProvider.get(), notificationUtilsProvider.get(), shareActivityStarterProvider.get(), coroutineDispatchersProvider.get());
  }

  public static FileSharer_Factory create(Provider<Context> contextProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<ShareActivityStarter> shareActivityStarterProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new FileSharer_Factory(contextProvider, mediaViewerItemLoaderProvider, notificationUtilsProvider, shareActivityStarterProvider, coroutineDispatchersProvider);
  }

  /**
   * Code that already holds the five dependencies can call this to build a FileSharer without
   * going through any provider.
   */
  public static FileSharer newInstance(Context context, MediaViewerItemLoader mediaViewerItemLoader,
      NotificationUtils notificationUtils, ShareActivityStarter shareActivityStarter,
      CoroutineDispatchers coroutineDispatchers) {
    return new FileSharer(context, mediaViewerItemLoader, notificationUtils, shareActivityStarter, coroutineDispatchers);
  }
}
