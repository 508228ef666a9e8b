/*
 * Supplies PublicDownloaderFactory instances to Dagger. Unlike the factories that build loaders
 * and downloaders directly, get() does not resolve its providers. It passes the four Provider
 * objects themselves to newInstance, so the context, URI builder, events and receiver are fetched
 * only when PublicDownloaderFactory.create() runs, and fetched again on each such call.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicDownloaderFactory_Factory implements Factory<PublicDownloaderFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;

  public PublicDownloaderFactory_Factory(Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    this.contextProvider = contextProvider;
    this.authenticatedUriBuilderProvider = authenticatedUriBuilderProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.downloadStatusBroadcastReceiverProvider = downloadStatusBroadcastReceiverProvider;
  }

  @Override
  public PublicDownloaderFactory get() {
    // Passing providers rather than values means a null provider is caught right away by the
    // PublicDownloaderFactory constructor. A provider that yields null fails only when create() is
    // called.
    return newInstance(contextProvider, authenticatedUriBuilderProvider, mediaViewerEventsProvider, downloadStatusBroadcastReceiverProvider);
  }

  public static PublicDownloaderFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    return new PublicDownloaderFactory_Factory(contextProvider, authenticatedUriBuilderProvider, mediaViewerEventsProvider, downloadStatusBroadcastReceiverProvider);
  }

  /**
   * The four providers keep the order context, URI builder, events, receiver, which is the
   * numbering 1 to 4 that PublicDownloaderFactory reports in its null-check messages.
   */
  public static PublicDownloaderFactory newInstance(Provider<Context> contextProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    return new PublicDownloaderFactory(contextProvider, authenticatedUriBuilderProvider, mediaViewerEventsProvider, downloadStatusBroadcastReceiverProvider);
  }
}
