/*
 * Supplies CofsProvisioningStatusDataSource from a SignUpUseCases and an AuthAnalytics, each taken
 * from its provider only when get() runs. newInstance builds one directly from values already at
 * hand.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy;

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics;
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a CofsProvisioningStatusDataSource from its dependencies; a new one on each call.
 */
public final class CofsProvisioningStatusDataSource_Factory implements Factory<CofsProvisioningStatusDataSource> {
  /**
   * Supplies the same SignUpUseCases type that ProvisionSiteCofsImpl starts site creation through.
   */
  private final Provider<SignUpUseCases> signUpUseCaseProvider;

  /**
   * Supplies the AuthAnalytics passed as the second constructor argument.
   */
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public CofsProvisioningStatusDataSource_Factory(Provider<SignUpUseCases> signUpUseCaseProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  @Override
  public CofsProvisioningStatusDataSource get() {
    // Builds a new data source per call; the use-case provider is asked first, then analytics.
    return newInstance(signUpUseCaseProvider.get(), authAnalyticsProvider.get());
  }

  public static CofsProvisioningStatusDataSource_Factory create(Provider<SignUpUseCases> signUpUseCaseProvider, Provider<AuthAnalytics> authAnalyticsProvider) {
    return new CofsProvisioningStatusDataSource_Factory(signUpUseCaseProvider, authAnalyticsProvider);
  }

  public static CofsProvisioningStatusDataSource newInstance(SignUpUseCases signUpUseCase, AuthAnalytics authAnalytics) {
    return new CofsProvisioningStatusDataSource(signUpUseCase, authAnalytics);
  }
}
