/*
 * Creates an AudioVideoPresenter for a given MediaViewerItem, combining the item with six
 * dependencies drawn from stored providers at the moment of creation. The constructor checks that
 * each of its seven providers is non-null. create then checks each value a provider returns, and
 * the item too, so a missing dependency fails with a NullPointerException that gives its position.
 * Every create call resolves all providers afresh, so presenters share a dependency only if its
 * provider hands out the same object.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;
import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;

import javax.inject.Provider;

public final class AudioVideoPresenterFactory {
  private final Provider<Context> contextProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider;

  private final Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider;

  private final Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider;

  private final Provider<ExoPlayerCreator> exoPlayerCreatorProvider;

  private final Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

  public AudioVideoPresenterFactory(Provider<Context> contextProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider,
      Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider,
      Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider,
      Provider<ExoPlayerCreator> exoPlayerCreatorProvider,
      Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider) {
    // The numbers 1 to 7 of 7 give each provider's constructor position, so a null
    // authenticatedUriBuilderProvider, for example, reports Argument 7 of 7.
    this.contextProvider = checkNotNull(contextProvider, 1, 7);
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 2, 7);
    this.exoPlayerFullscreenHelperProvider = checkNotNull(exoPlayerFullscreenHelperProvider, 3, 7);
    this.analyticsEventListenerFactoryProvider = checkNotNull(analyticsEventListenerFactoryProvider, 4, 7);
    this.executeOnceOnReadyProvider = checkNotNull(executeOnceOnReadyProvider, 5, 7);
    this.exoPlayerCreatorProvider = checkNotNull(exoPlayerCreatorProvider, 6, 7);
    this.authenticatedUriBuilderProvider = checkNotNull(authenticatedUriBuilderProvider, 7, 7);
  }

  public AudioVideoPresenter create(MediaViewerItem mediaViewerItem) {
    // The count here is 8 because the item is the eighth presenter argument; a null
    // mediaViewerItem reports Argument 8 of 8. Providers are called and checked left to right, so
    // a null Context is reported before later providers are even called.
    return new AudioVideoPresenter(checkNotNull(contextProvider.get(), 1, 8), checkNotNull(layoutInflaterProvider.get(), 2, 8), checkNotNull(exoPlayerFullscreenHelperProvider.get(), 3, 8), checkNotNull(analyticsEventListenerFactoryProvider.get(), 4, 8), checkNotNull(executeOnceOnReadyProvider.get(), 5, 8), checkNotNull(exoPlayerCreatorProvider.get(), 6, 8), checkNotNull(authenticatedUriBuilderProvider.get(), 7, 8), checkNotNull(mediaViewerItem, 8, 8));
  }

  /**
   * Returns the reference unchanged so checks can sit inline in argument lists; the two numbers
   * only build the exception message.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex, int parametersCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + argumentIndex + " of " + parametersCount);
    }
    return reference;
  }
}
