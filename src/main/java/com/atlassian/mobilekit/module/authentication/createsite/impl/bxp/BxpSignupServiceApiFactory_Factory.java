/*
 * Supplies BxpSignupServiceApiFactory with a map from AuthEnvironment to Retrofit providers. The
 * map itself is resolved only when get() runs.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp;

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds a BxpSignupServiceApiFactory from its dependencies; a new one on each call.
 */
public final class BxpSignupServiceApiFactory_Factory implements Factory<BxpSignupServiceApiFactory> {
  /**
   * The map's values are providers rather than Retrofit objects, so building the factory obtains
   * no Retrofit for any environment; that happens only when a value's get() is called.
   */
  private final Provider<java.util.Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider;

  public BxpSignupServiceApiFactory_Factory(Provider<java.util.Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BxpSignupServiceApiFactory get() {
    return newInstance(retrofitProvider.get());
  }

  public static BxpSignupServiceApiFactory_Factory create(Provider<java.util.Map<AuthEnvironment, Provider<Retrofit>>> retrofitProvider) {
    return new BxpSignupServiceApiFactory_Factory(retrofitProvider);
  }

  public static BxpSignupServiceApiFactory newInstance(java.util.Map<AuthEnvironment, Provider<Retrofit>> retrofit) {
    return new BxpSignupServiceApiFactory(retrofit);
  }
}
