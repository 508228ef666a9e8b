/*
 * Provides DownloadStatusBroadcastReceiver instances wired with an Android Context and
 * MediaViewerEvents. get() pulls a value from each provider, context first and then events, and
 * forwards both to newInstance. Nothing is cached here, so every get() builds a separate receiver.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStatusBroadcastReceiver_Factory implements Factory<DownloadStatusBroadcastReceiver> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public DownloadStatusBroadcastReceiver_Factory(Provider<Context> contextProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.contextProvider = contextProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public DownloadStatusBroadcastReceiver get() {
    // The context is resolved before the events; if the context provider throws, the events
    // provider is never asked.
    return newInstance(contextProvider.get(), mediaViewerEventsProvider.get());
  }

  public static DownloadStatusBroadcastReceiver_Factory create(
      Provider<Context> contextProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new DownloadStatusBroadcastReceiver_Factory(contextProvider, mediaViewerEventsProvider);
  }

  public static DownloadStatusBroadcastReceiver newInstance(Context context,
      MediaViewerEvents mediaViewerEvents) {
    return new DownloadStatusBroadcastReceiver(context, mediaViewerEvents);
  }
}
