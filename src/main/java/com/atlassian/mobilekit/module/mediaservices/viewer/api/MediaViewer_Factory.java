/*
 * Builds MediaViewer objects for dependency injection from three providers: a tracking object, a
 * MediaAuthenticator and a flag that turns the code presenter on. The constructor only stores the
 * providers. Each get() call asks every provider for a value and passes the results to
 * newInstance, so nothing is cached here. Whether instances are shared depends on how those
 * providers are scoped.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.api;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewer_Factory implements Factory<MediaViewer> {
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;

  private final Provider<MediaAuthenticator> mediaAuthenticatorProvider;

  private final Provider<Boolean> codePresenterEnabledProvider;

  public MediaViewer_Factory(
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaAuthenticator> mediaAuthenticatorProvider,
      Provider<Boolean> codePresenterEnabledProvider) {
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.mediaAuthenticatorProvider = mediaAuthenticatorProvider;
    this.codePresenterEnabledProvider = codePresenterEnabledProvider;
  }

  @Override
  public MediaViewer get() {
    // The Boolean is unboxed before the call, so a provider that yields null throws
    // NullPointerException here rather than inside MediaViewer.
    return newInstance(atlassianAnonymousTrackingProvider.get(), mediaAuthenticatorProvider.get(), codePresenterEnabledProvider.get().booleanValue());
  }

  /**
   * Static counterpart of the constructor: it only wraps the three providers and resolves none of
   * them yet.
   */
  public static MediaViewer_Factory create(
      Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider,
      Provider<MediaAuthenticator> mediaAuthenticatorProvider,
      Provider<Boolean> codePresenterEnabledProvider) {
    return new MediaViewer_Factory(atlassianAnonymousTrackingProvider, mediaAuthenticatorProvider, codePresenterEnabledProvider);
  }

  /**
   * Builds a MediaViewer directly from values that are already resolved. get() uses it, and it can
   * also be called with no providers at all.
   */
  public static MediaViewer newInstance(AtlassianAnonymousTracking atlassianAnonymousTracking,
      MediaAuthenticator mediaAuthenticator, boolean codePresenterEnabled) {
    return new MediaViewer(atlassianAnonymousTracking, mediaAuthenticator, codePresenterEnabled);
  }
}
