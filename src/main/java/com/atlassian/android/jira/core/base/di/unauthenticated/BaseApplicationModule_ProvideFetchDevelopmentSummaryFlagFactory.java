/*
 * Reads a development-summary feature flag through the module, given a FeatureFlagClient from its
 * provider. Unlike the other factories here, the static helper returns a primitive boolean and
 * adds no null check, since a primitive cannot be null. get() then boxes that value into Boolean
 * to satisfy the Factory contract.
 */
package com.atlassian.android.jira.core.base.di.unauthenticated;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory implements Factory<Boolean> {
  private final BaseApplicationModule module;

  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory(BaseApplicationModule module,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.module = module;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public Boolean get() {
    // The flag is evaluated again on every call, so two reads through get() can differ if the
    // client's answer changes between them.
    return provideFetchDevelopmentSummaryFlag(module, featureFlagClientProvider.get());
  }

  public static BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory create(
      BaseApplicationModule module, Provider<FeatureFlagClient> featureFlagClientProvider) {
    return new BaseApplicationModule_ProvideFetchDevelopmentSummaryFlagFactory(module, featureFlagClientProvider);
  }

  public static boolean provideFetchDevelopmentSummaryFlag(BaseApplicationModule instance,
      FeatureFlagClient featureFlagClient) {
    return instance.provideFetchDevelopmentSummaryFlag(featureFlagClient);
  }
}
