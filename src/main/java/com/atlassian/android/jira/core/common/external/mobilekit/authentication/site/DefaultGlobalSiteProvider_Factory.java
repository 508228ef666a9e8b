/*
 * Builds a DefaultGlobalSiteProvider through Dagger's Factory interface by handing it the AuthApi
 * taken from the held provider, either lazily through get or directly through newInstance.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site;

import com.atlassian.mobilekit.module.authentication.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultGlobalSiteProvider_Factory implements Factory<DefaultGlobalSiteProvider> {
  private final Provider<AuthApi> authApiProvider;

  public DefaultGlobalSiteProvider_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  @Override
  public DefaultGlobalSiteProvider get() {
    // The AuthApi is looked up on each call, not when the factory is built, so every get returns a
    // newly constructed provider object.
    return newInstance(authApiProvider.get());
  }

  public static DefaultGlobalSiteProvider_Factory create(Provider<AuthApi> authApiProvider) {
    return new DefaultGlobalSiteProvider_Factory(authApiProvider);
  }

  public static DefaultGlobalSiteProvider newInstance(AuthApi authApi) {
    return new DefaultGlobalSiteProvider(authApi);
  }
}
