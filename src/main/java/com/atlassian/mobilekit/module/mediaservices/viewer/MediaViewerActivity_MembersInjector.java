/*
 * Fills the four injected fields of a MediaViewerActivity from providers held since construction:
 * events, pager adapter, fullscreen manager and download status receiver. injectMembers resolves
 * each provider and writes the result through the matching static inject method. Each of those
 * methods can also be called on its own to set a single field. The activity must already exist,
 * since this code only assigns fields, and the fields must be visible from this package because
 * they are written directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaViewerActivity_MembersInjector implements MembersInjector<MediaViewerActivity> {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<MediaPagerAdapter> mediaPagerAdapterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;

  public MediaViewerActivity_MembersInjector(Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<MediaPagerAdapter> mediaPagerAdapterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.mediaPagerAdapterProvider = mediaPagerAdapterProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.downloadStatusBroadcastReceiverProvider = downloadStatusBroadcastReceiverProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<MediaViewerActivity>, so callers depend only on
   * that interface.
   */
  public static MembersInjector<MediaViewerActivity> create(
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<MediaPagerAdapter> mediaPagerAdapterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider) {
    return new MediaViewerActivity_MembersInjector(mediaViewerEventsProvider, mediaPagerAdapterProvider, fullscreenManagerProvider, downloadStatusBroadcastReceiverProvider);
  }

  @Override
  public void injectMembers(MediaViewerActivity instance) {
    // Fields are set one at a time in this order, and each provider is asked for a value on every
    // injectMembers call. If a provider throws, the fields after it keep their earlier values.
    // Values, null included, are stored without checks.
    injectMediaViewerEvents(instance, mediaViewerEventsProvider.get());
    injectMediaPagerAdapter(instance, mediaPagerAdapterProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectDownloadStatusBroadcastReceiver(instance, downloadStatusBroadcastReceiverProvider.get());
  }

  /**
   * The annotation records, as a fully qualified name, which activity field this method writes.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity.mediaViewerEvents")
  public static void injectMediaViewerEvents(MediaViewerActivity instance,
      MediaViewerEvents mediaViewerEvents) {
    instance.mediaViewerEvents = mediaViewerEvents;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity.mediaPagerAdapter")
  public static void injectMediaPagerAdapter(MediaViewerActivity instance,
      MediaPagerAdapter mediaPagerAdapter) {
    instance.mediaPagerAdapter = mediaPagerAdapter;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity.fullscreenManager")
  public static void injectFullscreenManager(MediaViewerActivity instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity.downloadStatusBroadcastReceiver")
  public static void injectDownloadStatusBroadcastReceiver(MediaViewerActivity instance,
      DownloadStatusBroadcastReceiver downloadStatusBroadcastReceiver) {
    instance.downloadStatusBroadcastReceiver = downloadStatusBroadcastReceiver;
  }
}
