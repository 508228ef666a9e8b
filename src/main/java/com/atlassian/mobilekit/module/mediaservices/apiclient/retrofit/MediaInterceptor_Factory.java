/*
 * Dagger factory that builds a MediaInterceptor from an anonymous analytics tracker and a
 * MediaAuthenticator. The two providers are stored at construction. Each get() asks both of them
 * for a value and passes the values to newInstance, which calls the interceptor's constructor, so
 * every call yields a new interceptor. create is the static way to wrap the providers. newInstance
 * serves callers that already hold both dependencies.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MediaInterceptor_Factory implements Factory<MediaInterceptor> {
  private final Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider;
  private final Provider<MediaAuthenticator> mediaAuthenticatorProvider;

  public MediaInterceptor_Factory(Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider, Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
    this.atlassianAnonymousTrackingProvider = atlassianAnonymousTrackingProvider;
    this.mediaAuthenticatorProvider = mediaAuthenticatorProvider;
  }

  /**
   * Nothing is cached here. If the providers hand out shared objects, every interceptor built from
   * them shares those objects.
   */
  @Override
  public MediaInterceptor get() {
    return newInstance(atlassianAnonymousTrackingProvider.get(), mediaAuthenticatorProvider.get());
  }

  public static MediaInterceptor_Factory create(Provider<AtlassianAnonymousTracking> atlassianAnonymousTrackingProvider, Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
    return new MediaInterceptor_Factory(atlassianAnonymousTrackingProvider, mediaAuthenticatorProvider);
  }

  public static MediaInterceptor newInstance(AtlassianAnonymousTracking atlassianAnonymousTracking, MediaAuthenticator mediaAuthenticator) {
    return new MediaInterceptor(atlassianAnonymousTracking, mediaAuthenticator);
  }
}
