/*
 * Supplies ExoPlayerFullscreenHelper objects built from a Context and a FullscreenManager. get
 * resolves both providers, Context first, and builds a new helper on each call, while newInstance
 * takes the two values directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;

import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoPlayerFullscreenHelper_Factory implements Factory<ExoPlayerFullscreenHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<FullscreenManager> fullscreenManagerProvider;

  public ExoPlayerFullscreenHelper_Factory(Provider<Context> contextProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    this.contextProvider = contextProvider;
    this.fullscreenManagerProvider = fullscreenManagerProvider;
  }

  @Override
  public ExoPlayerFullscreenHelper get() {
    // Every helper built here uses whatever FullscreenManager the provider returns. If that
    // provider hands out one shared manager, all helpers share it. This class creates a new
    // manager only when the provider itself does.
    return newInstance(contextProvider.get(), fullscreenManagerProvider.get());
  }

  public static ExoPlayerFullscreenHelper_Factory create(Provider<Context> contextProvider,
      Provider<FullscreenManager> fullscreenManagerProvider) {
    return new ExoPlayerFullscreenHelper_Factory(contextProvider, fullscreenManagerProvider);
  }

  public static ExoPlayerFullscreenHelper newInstance(Context context,
      FullscreenManager fullscreenManager) {
    return new ExoPlayerFullscreenHelper(context, fullscreenManager);
  }
}
