/*
 * Builds an AuthEUSStepUpImpl around an EUSConfig. get() takes the config from eusConfigProvider
 * and passes it to newInstance, which calls the constructor.
 */
package com.atlassian.mobilekit.module.authentication.eus;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a AuthEUSStepUpImpl from its dependencies; a new one on each call.
 */
public final class AuthEUSStepUpImpl_Factory implements Factory<AuthEUSStepUpImpl> {
  private final Provider<EUSConfig> eusConfigProvider;

  public AuthEUSStepUpImpl_Factory(Provider<EUSConfig> eusConfigProvider) {
    this.eusConfigProvider = eusConfigProvider;
  }

  @Override
  public AuthEUSStepUpImpl get() {
    // If the provider returns one shared config, every impl built here sees the same step-up
    // module once it is set.
    return newInstance(eusConfigProvider.get());
  }

  public static AuthEUSStepUpImpl_Factory create(Provider<EUSConfig> eusConfigProvider) {
    return new AuthEUSStepUpImpl_Factory(eusConfigProvider);
  }

  public static AuthEUSStepUpImpl newInstance(EUSConfig eusConfig) {
    return new AuthEUSStepUpImpl(eusConfig);
  }
}
