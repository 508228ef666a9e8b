/*
 * Supplies the UpNavigationManager for graphs built around HomeTabFragment. Each get resolves the
 * fragment and a ViewModelProvider.Factory and passes both to
 * HomeNavigationModule.Companion.provideUpNavigationManager. The returned object comes back
 * unchanged once it passes a null check.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;
import com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // Both providers are resolved on every call, fragment first, so this factory holds no manager
    // of its own between calls.
    return provideUpNavigationManager(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideUpNavigationManagerFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideUpNavigationManagerFactory(fragmentProvider, factoryProvider);
  }

  public static UpNavigationManager provideUpNavigationManager(HomeTabFragment fragment,
      ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null manager fails at injection time.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideUpNavigationManager(fragment, factory));
  }
}
