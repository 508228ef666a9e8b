/*
 * Derives a JsdRebrandConfig from MobileFeatures through
 * AuthenticatedModule.provideJsdRebrandConfig. get() resolves MobileFeatures from its Provider
 * when called and passes it to the static method, which rejects a null result.
 */
package com.atlassian.android.jira.core.di.authenticated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticatedModule_ProvideJsdRebrandConfigFactory implements Factory<com.atlassian.android.jira.core.features.config.JsdRebrandConfig> {
  private final AuthenticatedModule module;
  /**
   * MobileFeatures is the sole input; how it decides the config lives in the module method.
   */
  private final Provider<com.atlassian.android.jira.core.features.config.MobileFeatures> mobileFeaturesProvider;

  public AuthenticatedModule_ProvideJsdRebrandConfigFactory(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.config.MobileFeatures> mobileFeaturesProvider) {
    this.module = module;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
  }

  @Override
  public com.atlassian.android.jira.core.features.config.JsdRebrandConfig get() {
    // Because MobileFeatures is read on every call, each get() builds the config from the features
    // the Provider supplies at that moment.
    return provideJsdRebrandConfig(module, mobileFeaturesProvider.get());
  }

  public static AuthenticatedModule_ProvideJsdRebrandConfigFactory create(AuthenticatedModule module, Provider<com.atlassian.android.jira.core.features.config.MobileFeatures> mobileFeaturesProvider) {
    return new AuthenticatedModule_ProvideJsdRebrandConfigFactory(module, mobileFeaturesProvider);
  }

  public static com.atlassian.android.jira.core.features.config.JsdRebrandConfig provideJsdRebrandConfig(AuthenticatedModule instance, com.atlassian.android.jira.core.features.config.MobileFeatures mobileFeatures) {
    // A null config from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideJsdRebrandConfig(mobileFeatures));
  }
}
