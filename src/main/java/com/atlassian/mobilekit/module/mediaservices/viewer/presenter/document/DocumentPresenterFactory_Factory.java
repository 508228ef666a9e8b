/*
 * Dagger Factory producing DocumentPresenterFactory instances from three stored providers. get
 * forwards the providers unresolved to newInstance, so inflater, events and fullscreen manager are
 * fetched only inside DocumentPresenterFactory.create. The static create wraps providers into this
 * Factory, and newInstance constructs the presenter factory directly. Null checks are left to the
 * DocumentPresenterFactory constructor, which throws for any null provider passed through here.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentPresenterFactory_Factory implements Factory<DocumentPresenterFactory> {
  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public DocumentPresenterFactory_Factory(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public DocumentPresenterFactory get() {
    // Argument order must stay inflater, events, fullscreen manager to match the
    // DocumentPresenterFactory constructor, because swapping two same-shaped providers would not
    // type-check only where their types differ.
    return newInstance(layoutInflaterProvider, mediaViewerEventsProvider, fullscreenManagerProvider);
  }

  public static DocumentPresenterFactory_Factory create(
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new DocumentPresenterFactory_Factory(layoutInflaterProvider, mediaViewerEventsProvider, fullscreenManagerProvider);
  }

  /**
   * Builds a new DocumentPresenterFactory on every call, without caching and without resolving any
   * provider.
   */
  public static DocumentPresenterFactory newInstance(Provider<LayoutInflater> layoutInflaterProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new DocumentPresenterFactory(layoutInflaterProvider, mediaViewerEventsProvider, fullscreenManagerProvider);
  }
}
