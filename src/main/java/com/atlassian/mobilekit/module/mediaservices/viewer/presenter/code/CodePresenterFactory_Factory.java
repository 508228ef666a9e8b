/*
 * Dagger Factory that supplies CodePresenterFactory instances from three providers held since
 * construction. get passes the providers themselves, not their values, to newInstance, so no
 * dependency is resolved until CodePresenterFactory.create runs. The static create wraps providers
 * into this Factory, and newInstance builds a CodePresenterFactory directly. No null check happens
 * here; a null provider first fails in the CodePresenterFactory constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodePresenterFactory_Factory implements Factory<CodePresenterFactory> {
  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public CodePresenterFactory_Factory(Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public CodePresenterFactory get() {
    // Each call builds a new CodePresenterFactory; nothing is cached in this class.
    return newInstance(mediaViewerEventsProvider, layoutInflaterProvider, fullscreenManagerProvider);
  }

  public static CodePresenterFactory_Factory create(
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new CodePresenterFactory_Factory(mediaViewerEventsProvider, layoutInflaterProvider, fullscreenManagerProvider);
  }

  /**
   * Parameter order matches the CodePresenterFactory constructor (events, inflater, fullscreen
   * manager), and the providers are handed over as they are.
   */
  public static CodePresenterFactory newInstance(
      Provider<MediaViewerEvents> mediaViewerEventsProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new CodePresenterFactory(mediaViewerEventsProvider, layoutInflaterProvider, fullscreenManagerProvider);
  }
}
