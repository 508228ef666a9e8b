/*
 * Supplies an EUSResponseInterceptorApi to Dagger by passing an AuthInterceptorFactory to
 * NetworkModule.authEUSInterceptor. Unlike NetworkModule_AuthInterceptorFactory, it needs no
 * Account. Each get() resolves only the AuthInterceptorFactory provider and then runs the module
 * method again.
 */
package com.atlassian.android.jira.core.di.authenticated;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthInterceptorFactory;
import com.atlassian.mobilekit.module.eus.EUSResponseInterceptorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_AuthEUSInterceptorFactory implements Factory<EUSResponseInterceptorApi> {
  private final NetworkModule module;

  private final Provider<AuthInterceptorFactory> authInterceptorFactoryProvider;

  public NetworkModule_AuthEUSInterceptorFactory(NetworkModule module,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider) {
    this.module = module;
    this.authInterceptorFactoryProvider = authInterceptorFactoryProvider;
  }

  @Override
  public EUSResponseInterceptorApi get() {
    return authEUSInterceptor(module, authInterceptorFactoryProvider.get());
  }

  public static NetworkModule_AuthEUSInterceptorFactory create(NetworkModule module,
      Provider<AuthInterceptorFactory> authInterceptorFactoryProvider) {
    return new NetworkModule_AuthEUSInterceptorFactory(module, authInterceptorFactoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null interceptor from the module into a NullPointerException.
   */
  public static EUSResponseInterceptorApi authEUSInterceptor(NetworkModule instance,
      AuthInterceptorFactory authInterceptorFactory) {
    return Preconditions.checkNotNullFromProvides(instance.authEUSInterceptor(authInterceptorFactory));
  }
}
