/*
 * Builds AuthenticatedUriBuilder objects for Dagger from a provider of MediaAuthenticator. get()
 * asks the provider for an authenticator on every call and hands it to newInstance, so each call
 * yields a new builder. create only wraps a provider, and newInstance serves callers that already
 * hold an authenticator.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch;

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedUriBuilder_Factory implements Factory<AuthenticatedUriBuilder> {
  private final Provider<MediaAuthenticator> mediaAuthenticatorProvider;

  public AuthenticatedUriBuilder_Factory(Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
    this.mediaAuthenticatorProvider = mediaAuthenticatorProvider;
  }

  @Override
  public AuthenticatedUriBuilder get() {
    return newInstance(mediaAuthenticatorProvider.get());
  }

  public static AuthenticatedUriBuilder_Factory create(
      Provider<MediaAuthenticator> mediaAuthenticatorProvider) {
    return new AuthenticatedUriBuilder_Factory(mediaAuthenticatorProvider);
  }

  public static AuthenticatedUriBuilder newInstance(
      MediaAuthenticator mediaAuthenticator) {
    return new AuthenticatedUriBuilder(mediaAuthenticator);
  }
}
