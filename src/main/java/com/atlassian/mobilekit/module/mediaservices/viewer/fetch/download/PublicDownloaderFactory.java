/*
 * Creates PublicDownloader objects on demand from four providers: context, authenticated URI
 * builder, viewer events and download status receiver. The constructor rejects any null provider.
 * create() resolves every provider afresh on each call and rejects any null result before it
 * constructs the downloader.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import javax.inject.Provider;

public final class PublicDownloaderFactory {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;

  public PublicDownloaderFactory(Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    this.contextProvider = checkNotNull(contextProvider, 1, 4);
    this.authenticatedUriBuilderProvider = checkNotNull(authenticatedUriBuilderProvider, 2, 4);
    this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 3, 4);
    this.downloadStatusBroadcastReceiverProvider = checkNotNull(downloadStatusBroadcastReceiverProvider, 4, 4);
  }

  public PublicDownloader create() {
    // The arguments are resolved and checked left to right, so the earlier providers have already
    // been called by the time a later one yields null.
    return new PublicDownloader(checkNotNull(contextProvider.get(), 1, 4), checkNotNull(authenticatedUriBuilderProvider.get(), 2, 4), checkNotNull(mediaViewerEventsProvider.get(), 3, 4), checkNotNull(downloadStatusBroadcastReceiverProvider.get(), 4, 4));
  }

  /**
   * Returns the instance unchanged when it is non-null, and otherwise throws a
   * NullPointerException that gives its position. For example, a null from
   * mediaViewerEventsProvider.get() in create() produces "Argument 3 of 4". The methodIndex
   * parameter is printed as the total count, and it is 4 in every call here.
   */
  private static <T> T checkNotNull(T instance, int argumentIndex, int methodIndex) {
    if (instance == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. " +
          "Argument " + argumentIndex + " of " + methodIndex);
    }
    return instance;
  }
}
