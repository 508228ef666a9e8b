/*
 * Provides a ProjectNavigationViewModel tied to the home tab. get() reads a HomeTabFragment and a
 * ViewModelProvider.Factory from its providers and delegates the construction to
 * HomeNavigationModule.Companion.provideProjectNavigationViewModel. The two static methods expose
 * the same path without an instance: create builds the factory, and
 * provideProjectNavigationViewModel takes resolved values.
 */
package com.atlassian.android.jira.core.features.home;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.project.presentation.data.ProjectNavigationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stateless apart from the two providers, so the lifetime of the result is decided by the
 * companion method, not by this class.
 */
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
    // The providers are read fresh on every call, with the fragment read before the factory.
    return provideProjectNavigationViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideProjectNavigationViewModelFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideProjectNavigationViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static ProjectNavigationViewModel provideProjectNavigationViewModel(
      HomeTabFragment fragment, ViewModelProvider.Factory factory) {
    // A null result is rejected with a NullPointerException before any caller can receive it.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideProjectNavigationViewModel(fragment, factory));
  }
}
