/*
 * Supplies ExoPlayerCreator objects, each built with a Context taken from the injected provider.
 * get resolves the Context on every call and builds a new creator. create only wraps the provider,
 * and newInstance takes a Context directly.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExoPlayerCreator_Factory implements Factory<ExoPlayerCreator> {
  private final Provider<Context> contextProvider;

  public ExoPlayerCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExoPlayerCreator get() {
    return newInstance(contextProvider.get());
  }

  public static ExoPlayerCreator_Factory create(Provider<Context> contextProvider) {
    return new ExoPlayerCreator_Factory(contextProvider);
  }

  public static ExoPlayerCreator newInstance(Context context) {
    return new ExoPlayerCreator(context);
  }
}
