/*
 * Lets a Dagger graph build ConsentHubServiceApiFactory from a map of environments to Retrofit
 * providers; each get() reads the map from its provider and passes it to the constructor through
 * newInstance.
 */
package com.atlassian.mobilekit.module.authentication.consent;

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment;
import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds a ConsentHubServiceApiFactory from its dependencies; a new one on each call.
 */
public final class ConsentHubServiceApiFactory_Factory implements Factory<ConsentHubServiceApiFactory> {
  /**
   * The map's values stay providers, so a Retrofit is only requested when the consent service for
   * that environment is created.
   */
  private final Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitsProvider;

  public ConsentHubServiceApiFactory_Factory(Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitsProvider) {
    this.retrofitsProvider = retrofitsProvider;
  }

  @Override
  public ConsentHubServiceApiFactory get() {
    return newInstance(retrofitsProvider.get());
  }

  public static ConsentHubServiceApiFactory_Factory create(Provider<Map<AuthEnvironment, Provider<Retrofit>>> retrofitsProvider) {
    return new ConsentHubServiceApiFactory_Factory(retrofitsProvider);
  }

  public static ConsentHubServiceApiFactory newInstance(Map<AuthEnvironment, Provider<Retrofit>> retrofits) {
    return new ConsentHubServiceApiFactory(retrofits);
  }
}
