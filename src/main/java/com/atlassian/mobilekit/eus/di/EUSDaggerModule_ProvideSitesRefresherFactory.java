/*
 * Produces a SitesRefresher from an AuthApi and a DispatcherProvider by calling the module's
 * provideSitesRefresher. The refresher made here is one of the dependencies the event processor
 * factory asks for.
 */
package com.atlassian.mobilekit.eus.di;

import com.atlassian.mobilekit.coroutines.DispatcherProvider;
import com.atlassian.mobilekit.eus.SitesRefresher;
import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EUSDaggerModule_ProvideSitesRefresherFactory implements Factory<SitesRefresher> {
  private final EUSDaggerModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor stores the two providers without calling them.
   */
  public EUSDaggerModule_ProvideSitesRefresherFactory(EUSDaggerModule module,
      Provider<AuthApi> authApiProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SitesRefresher get() {
    // The AuthApi is resolved before the dispatcher on each call. No refresher is kept between
    // calls.
    return provideSitesRefresher(module, authApiProvider.get(), dispatcherProvider.get());
  }

  public static EUSDaggerModule_ProvideSitesRefresherFactory create(EUSDaggerModule module,
      Provider<AuthApi> authApiProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new EUSDaggerModule_ProvideSitesRefresherFactory(module, authApiProvider, dispatcherProvider);
  }

  public static SitesRefresher provideSitesRefresher(EUSDaggerModule instance, AuthApi authApi,
      DispatcherProvider dispatcherProvider) {
    // A null refresher from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSitesRefresher(authApi, dispatcherProvider));
  }
}
