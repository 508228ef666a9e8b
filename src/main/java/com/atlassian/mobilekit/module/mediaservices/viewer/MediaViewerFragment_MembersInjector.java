/*
 * Fills six injected fields of a MediaViewerFragment: a file sharer, a file downloader, a
 * LoadingHelperFactory, a fullscreen manager, a media view renderer and MediaViewerEvents.
 * injectMembers pulls one value from each provider and writes it through the matching static
 * method, in that fixed order. The static methods can also set one field at a time. The fragment
 * receives a LoadingHelperFactory rather than a LoadingHelper, because the helper's int and
 * listener are not among the injected values. A helper is therefore only made when create is
 * called with them, and that call pulls further dependencies from the factory's own providers.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewRenderer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaViewerFragment_MembersInjector implements MembersInjector<MediaViewerFragment> {
  private final Provider<FileSharer> fileSharerProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<LoadingHelperFactory> loadingHelperFactoryProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  private final Provider<MediaViewRenderer> mediaViewRendererProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building the
   * injector creates none of the six dependencies.
   */
  public MediaViewerFragment_MembersInjector(Provider<FileSharer> fileSharerProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<LoadingHelperFactory> loadingHelperFactoryProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<MediaViewRenderer> mediaViewRendererProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.fileSharerProvider = fileSharerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.loadingHelperFactoryProvider = loadingHelperFactoryProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
    this.mediaViewRendererProvider = mediaViewRendererProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<MediaViewerFragment>, so callers depend only on
   * that interface.
   */
  public static MembersInjector<MediaViewerFragment> create(
      Provider<FileSharer> fileSharerProvider, Provider<FileDownloader> fileDownloaderProvider,
      Provider<LoadingHelperFactory> loadingHelperFactoryProvider,
      Provider<FullscreenManager> fullscreenManagerProvider,
      Provider<MediaViewRenderer> mediaViewRendererProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new MediaViewerFragment_MembersInjector(fileSharerProvider, fileDownloaderProvider, loadingHelperFactoryProvider, fullscreenManagerProvider, mediaViewRendererProvider, mediaViewerEventsProvider);
  }

  @Override
  public void injectMembers(MediaViewerFragment instance) {
    // Each field is written right after its provider returns. If one provider throws, the fields
    // before it are already set and the ones after keep their old values. Nulls are written
    // without checks.
    injectFileSharer(instance, fileSharerProvider.get());
    injectFileDownloader(instance, fileDownloaderProvider.get());
    injectLoadingHelperFactory(instance, loadingHelperFactoryProvider.get());
    injectFullscreenManager(instance, fullscreenManagerProvider.get());
    injectMediaViewRenderer(instance, mediaViewRendererProvider.get());
    injectMediaViewerEvents(instance, mediaViewerEventsProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment.fileSharer")
  public static void injectFileSharer(MediaViewerFragment instance, FileSharer fileSharer) {
    instance.fileSharer = fileSharer;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment.fileDownloader")
  public static void injectFileDownloader(MediaViewerFragment instance,
      FileDownloader fileDownloader) {
    instance.fileDownloader = fileDownloader;
  }

  /**
   * Writes the fragment's loadingHelperFactory field directly, so the field must be visible from
   * this package; the annotation names that field.
   */
  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment.loadingHelperFactory")
  public static void injectLoadingHelperFactory(MediaViewerFragment instance,
      LoadingHelperFactory loadingHelperFactory) {
    instance.loadingHelperFactory = loadingHelperFactory;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment.fullscreenManager")
  public static void injectFullscreenManager(MediaViewerFragment instance,
      FullscreenManager fullscreenManager) {
    instance.fullscreenManager = fullscreenManager;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment.mediaViewRenderer")
  public static void injectMediaViewRenderer(MediaViewerFragment instance,
      MediaViewRenderer mediaViewRenderer) {
    instance.mediaViewRenderer = mediaViewRenderer;
  }

  @InjectedFieldSignature("com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment.mediaViewerEvents")
  public static void injectMediaViewerEvents(MediaViewerFragment instance,
      MediaViewerEvents mediaViewerEvents) {
    instance.mediaViewerEvents = mediaViewerEvents;
  }
}
