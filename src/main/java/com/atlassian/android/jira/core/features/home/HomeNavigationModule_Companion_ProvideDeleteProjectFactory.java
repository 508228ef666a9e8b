/*
 * Builds a DeleteProject for the home tab on demand. get() resolves the HomeTabFragment and
 * ViewModelProvider.Factory providers and passes both to
 * HomeNavigationModule.Companion.provideDeleteProject. create wraps two providers into a new
 * factory, and the static provideDeleteProject accepts arguments that are already resolved.
 */
package com.atlassian.android.jira.core.features.home;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * No memoization: a second get() asks both providers again and calls the companion method again.
 */
public final class HomeNavigationModule_Companion_ProvideDeleteProjectFactory implements Factory<DeleteProject> {
  private final Provider<HomeTabFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HomeNavigationModule_Companion_ProvideDeleteProjectFactory(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DeleteProject get() {
    return provideDeleteProject(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideDeleteProjectFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideDeleteProjectFactory(fragmentProvider, factoryProvider);
  }

  public static DeleteProject provideDeleteProject(HomeTabFragment fragment,
      ViewModelProvider.Factory factory) {
    // A null from the companion method fails here as a NullPointerException rather than reaching
    // the code that asked for DeleteProject.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideDeleteProject(fragment, factory));
  }
}
