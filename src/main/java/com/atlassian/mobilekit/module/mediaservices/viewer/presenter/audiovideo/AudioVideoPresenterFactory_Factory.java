/*
 * Supplies AudioVideoPresenterFactory objects from the seven providers that the presenter factory
 * needs. It passes the providers through unresolved, so nothing is fetched when the factory is
 * built; values are resolved later, once per AudioVideoPresenterFactory.create call. This class
 * does not check the providers for null; the AudioVideoPresenterFactory constructor does.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;
import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get returns a new AudioVideoPresenterFactory, but all of them share the same provider
 * objects held in these fields.
 */
public final class AudioVideoPresenterFactory_Factory implements Factory<AudioVideoPresenterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider;

  private final Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider;

  private final Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider;

  private final Provider<ExoPlayerCreator> exoPlayerCreatorProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  public AudioVideoPresenterFactory_Factory(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    // Stored as given. A null here surfaces only when get runs, through the
    // AudioVideoPresenterFactory constructor check that reports its position out of 7.
    this.contextProvider = contextProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.exoPlayerFullscreenHelperProvider = exoPlayerFullscreenHelperProvider;
    this.analyticsEventListenerFactoryProvider = analyticsEventListenerFactoryProvider;
    this.executeOnceOnReadyProvider = executeOnceOnReadyProvider;
    this.exoPlayerCreatorProvider = exoPlayerCreatorProvider;
    this.authenticatedUriBuilderProvider = authenticatedUriBuilderProvider;
  }

  @Override
  public AudioVideoPresenterFactory get() {
    // Providers, not values, are forwarded, so that AudioVideoPresenterFactory can call them again
    // each time it creates a presenter for a new MediaViewerItem.
    return newInstance(contextProvider, layoutInflaterProvider, exoPlayerFullscreenHelperProvider, analyticsEventListenerFactoryProvider, executeOnceOnReadyProvider, exoPlayerCreatorProvider, authenticatedUriBuilderProvider);
  }

  public static AudioVideoPresenterFactory_Factory create(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    return new AudioVideoPresenterFactory_Factory(contextProvider, layoutInflaterProvider, exoPlayerFullscreenHelperProvider, analyticsEventListenerFactoryProvider, executeOnceOnReadyProvider, exoPlayerCreatorProvider, authenticatedUriBuilderProvider);
  }

  /**
   * Parameter order must match the AudioVideoPresenterFactory constructor, whose null check
   * messages number these arguments 1 to 7 in this same order.
   */
  public static AudioVideoPresenterFactory newInstance(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    return new AudioVideoPresenterFactory(contextProvider, layoutInflaterProvider, exoPlayerFullscreenHelperProvider, analyticsEventListenerFactoryProvider, executeOnceOnReadyProvider, exoPlayerCreatorProvider, authenticatedUriBuilderProvider);
  }
}
