/*
 * Supplies MediaViewerItemsProvider objects by resolving FileLocators and a MediaViewerItemLoader
 * from two providers and passing them to its constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerItemsProvider_Factory implements Factory<MediaViewerItemsProvider> {
  private final Provider<FileLocators> fileLocatorsProvider;

  private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

  public MediaViewerItemsProvider_Factory(Provider<FileLocators> fileLocatorsProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
    this.fileLocatorsProvider = fileLocatorsProvider;
    this.mediaViewerItemLoaderProvider = mediaViewerItemLoaderProvider;
  }

  @Override
  public MediaViewerItemsProvider get() {
    // Queries both providers on each call and passes the results on unchecked, so a null from
    // either reaches the constructor.
    return newInstance(fileLocatorsProvider.get(), mediaViewerItemLoaderProvider.get());
  }

  public static MediaViewerItemsProvider_Factory create(
      Provider<FileLocators> fileLocatorsProvider,
      Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider) {
    return new MediaViewerItemsProvider_Factory(fileLocatorsProvider, mediaViewerItemLoaderProvider);
  }

  /**
   * Builds the items provider straight from resolved dependencies. LoadingHelperFactory does not
   * use this path; it obtains an items provider through a provider each time its create runs.
   */
  public static MediaViewerItemsProvider newInstance(FileLocators fileLocators,
      MediaViewerItemLoader mediaViewerItemLoader) {
    return new MediaViewerItemsProvider(fileLocators, mediaViewerItemLoader);
  }
}
