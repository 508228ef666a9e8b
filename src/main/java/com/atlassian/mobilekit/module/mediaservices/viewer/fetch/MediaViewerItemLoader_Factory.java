/*
 * Assembles a MediaViewerItemLoader from four factory dependencies, for metadata, preview, public
 * download and share download. The four providers are stored at construction. Each get() resolves
 * all of them in the order metadata, preview, public, share and passes the results to newInstance,
 * which builds a new loader per call. create is the static way to build this factory, and
 * newInstance lets callers supply factories they have already resolved.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerItemLoader_Factory implements Factory<MediaViewerItemLoader> {
  /**
   * Nothing is requested from these providers at construction; every lookup waits until get()
   * runs.
   */
  private final Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider;

  private final Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider;

  private final Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider;

  private final Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider;

  public MediaViewerItemLoader_Factory(
      Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider,
      Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider,
      Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider,
      Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider) {
    this.metadataLoaderFactoryProvider = metadataLoaderFactoryProvider;
    this.previewDownloaderFactoryProvider = previewDownloaderFactoryProvider;
    this.publicDownloaderFactoryProvider = publicDownloaderFactoryProvider;
    this.shareDownloaderFactoryProvider = shareDownloaderFactoryProvider;
  }

  @Override
  public MediaViewerItemLoader get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are not asked and no loader is built.
    return newInstance(metadataLoaderFactoryProvider.get(), previewDownloaderFactoryProvider.get(), publicDownloaderFactoryProvider.get(), shareDownloaderFactoryProvider.get());
  }

  public static MediaViewerItemLoader_Factory create(
      Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider,
      Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider,
      Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider,
      Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider) {
    return new MediaViewerItemLoader_Factory(metadataLoaderFactoryProvider, previewDownloaderFactoryProvider, publicDownloaderFactoryProvider, shareDownloaderFactoryProvider);
  }

  public static MediaViewerItemLoader newInstance(
      MetadataLoaderFactory metadataLoaderFactory,
      PreviewDownloaderFactory previewDownloaderFactory,
      PublicDownloaderFactory publicDownloaderFactory,
      ShareDownloaderFactory shareDownloaderFactory) {
    // The argument order matches the loader constructor: metadata, preview, public, share. All
    // four parameters have distinct types, so swapping two of them would not compile.
    return new MediaViewerItemLoader(metadataLoaderFactory, previewDownloaderFactory, publicDownloaderFactory, shareDownloaderFactory);
  }
}
