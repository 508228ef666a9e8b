/*
 * Supplies FileDownloader objects built from a MediaViewerActivity and a MediaViewerItemLoader.
 * get() resolves the activity provider and then the loader provider and passes both to
 * newInstance. Each get() call constructs a new FileDownloader, while create only stores the two
 * providers for later use.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloader_Factory implements Factory<FileDownloader> {
  private final Provider<MediaViewerActivity> mediaViewerActivityProvider;

  private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

  public FileDownloader_Factory(Provider<MediaViewerActivity> mediaViewerActivityProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
    this.mediaViewerActivityProvider = mediaViewerActivityProvider;
    this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
  }

  @Override
  public FileDownloader get() {
    // Both providers are queried on every call. Whether two downloaders share the same activity or
    // loader therefore depends only on what those providers return.
    return newInstance(mediaViewerActivityProvider.get(), mediaViewerItemLoaderProvider.get());
  }

  public static FileDownloader_Factory create(
      Provider<MediaViewerActivity> mediaViewerActivityProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
    return new FileDownloader_Factory(mediaViewerActivityProvider, mediaViewerItemLoaderProvider);
  }

  public static FileDownloader newInstance(MediaViewerActivity mediaViewerActivity,
      MediaViewerItemLoader mediaViewerItemLoader) {
    return new FileDownloader(mediaViewerActivity, mediaViewerItemLoader);
  }
}
