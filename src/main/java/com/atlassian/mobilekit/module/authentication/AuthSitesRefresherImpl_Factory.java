/*
 * Dagger factory for AuthSitesRefresherImpl. It keeps one provider per constructor argument and,
 * on each get, asks each provider for a value and builds a new refresher, so this class caches
 * nothing.
 */
package com.atlassian.mobilekit.module.authentication;

import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Builds a AuthSitesRefresherImpl from its dependencies; a new one on each call.
 */
public final class AuthSitesRefresherImpl_Factory implements Factory<AuthSitesRefresherImpl> {
  private final Provider<AuthApi> authProvider;

  private final Provider<AuthInternalApi> authInternalProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public AuthSitesRefresherImpl_Factory(Provider<AuthApi> authProvider, Provider<AuthInternalApi> authInternalProvider, Provider<Scheduler> ioSchedulerProvider) {
    this.authProvider = authProvider;
    this.authInternalProvider = authInternalProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public AuthSitesRefresherImpl get() {
    // The providers are read in constructor order on every call; whether they return shared
    // instances is up to them.
    return newInstance(authProvider.get(), authInternalProvider.get(), ioSchedulerProvider.get());
  }

  public static AuthSitesRefresherImpl_Factory create(Provider<AuthApi> authProvider, Provider<AuthInternalApi> authInternalProvider, Provider<Scheduler> ioSchedulerProvider) {
    return new AuthSitesRefresherImpl_Factory(authProvider, authInternalProvider, ioSchedulerProvider);
  }

  /**
   * Builds a refresher straight from values that are already at hand, without going through the
   * providers.
   */
  public static AuthSitesRefresherImpl newInstance(AuthApi auth, AuthInternalApi authInternal, Scheduler ioScheduler) {
    return new AuthSitesRefresherImpl(auth, authInternal, ioScheduler);
  }
}
