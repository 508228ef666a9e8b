/*
 * Produces an UpNavigationManager for the home tab. get() reads a HomeTabFragment and a
 * ViewModelProvider.Factory from their providers and forwards both to
 * HomeNavigationModule.Companion.provideUpNavigationManager. The static create and
 * provideUpNavigationManager methods offer the same path for callers that hold providers or plain
 * values.
 */
package com.atlassian.android.jira.core.features.home;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds nothing but the two providers, so every get() triggers a new provision.
 */
public final class HomeNavigationModule_Companion_ProvideUpNavigationManagerFactory implements Factory<UpNavigationManager> {
  private final Provider<HomeTabFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HomeNavigationModule_Companion_ProvideUpNavigationManagerFactory(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UpNavigationManager get() {
    // Fragment first, then factory; both lookups happen on every get().
    return provideUpNavigationManager(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideUpNavigationManagerFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideUpNavigationManagerFactory(fragmentProvider, factoryProvider);
  }

  public static UpNavigationManager provideUpNavigationManager(HomeTabFragment fragment,
      ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides makes a null from the companion method fail immediately with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideUpNavigationManager(fragment, factory));
  }
}
