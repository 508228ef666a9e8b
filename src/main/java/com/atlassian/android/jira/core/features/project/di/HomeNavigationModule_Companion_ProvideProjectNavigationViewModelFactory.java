/*
 * Supplies a ProjectNavigationViewModel to graphs built around HomeTabFragment. Each get resolves
 * the fragment and a ViewModelProvider.Factory, then delegates to
 * HomeNavigationModule.Companion.provideProjectNavigationViewModel. That companion method decides
 * how the view model is obtained, and this class only adds a null check on its result.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment;
import com.atlassian.android.jira.core.features.project.presentation.data.ProjectNavigationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_Companion_ProvideProjectNavigationViewModelFactory implements Factory<ProjectNavigationViewModel> {
  private final Provider<HomeTabFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HomeNavigationModule_Companion_ProvideProjectNavigationViewModelFactory(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProjectNavigationViewModel get() {
    // The fragment provider is queried before the factory provider, each once per call. Nothing is
    // cached, so repeated calls depend only on what the companion method returns.
    return provideProjectNavigationViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideProjectNavigationViewModelFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideProjectNavigationViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static ProjectNavigationViewModel provideProjectNavigationViewModel(
      HomeTabFragment fragment, ViewModelProvider.Factory factory) {
    // Throws a NullPointerException when the companion method returns null, instead of returning
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideProjectNavigationViewModel(fragment, factory));
  }
}
