/*
 * Creates MobileFeatures from a MobileConfigProvider and AppPrefs by delegating to
 * BaseAuthenticatedModule.provideMobileFeatures. Each get() asks both providers again. Whether
 * separate MobileFeatures share one MobileConfigProvider therefore depends on how that provider is
 * bound.
 */
package com.atlassian.android.jira.core.base.di.authenticated;

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAuthenticatedModule_ProvideMobileFeaturesFactory implements Factory<MobileFeatures> {
  private final BaseAuthenticatedModule module;

  private final Provider<MobileConfigProvider> mobileConfigProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public BaseAuthenticatedModule_ProvideMobileFeaturesFactory(BaseAuthenticatedModule module,
      Provider<MobileConfigProvider> mobileConfigProvider, Provider<AppPrefs> appPrefsProvider) {
    this.module = module;
    this.mobileConfigProvider = mobileConfigProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public MobileFeatures get() {
    // The config provider is resolved before AppPrefs. The module receives both exactly as these
    // providers return them.
    return provideMobileFeatures(module, mobileConfigProvider.get(), appPrefsProvider.get());
  }

  public static BaseAuthenticatedModule_ProvideMobileFeaturesFactory create(
      BaseAuthenticatedModule module, Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new BaseAuthenticatedModule_ProvideMobileFeaturesFactory(module, mobileConfigProvider, appPrefsProvider);
  }

  public static MobileFeatures provideMobileFeatures(BaseAuthenticatedModule instance,
      MobileConfigProvider mobileConfigProvider, AppPrefs appPrefs) {
    // A null from the module becomes a NullPointerException here rather than a null
    // MobileFeatures.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileFeatures(mobileConfigProvider, appPrefs));
  }
}
