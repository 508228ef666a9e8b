/*
 * Supplies the DeleteProject dependency for graphs built around HomeTabFragment. Each get resolves
 * the fragment and a ViewModelProvider.Factory and passes both to
 * HomeNavigationModule.Companion.provideDeleteProject. The returned object is handed back
 * unchanged once it passes a null check.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment;
import com.atlassian.android.jira.core.features.project.presentation.edit.DeleteProject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // Both providers are resolved again on each call, fragment first, so this factory keeps no
    // DeleteProject between calls.
    return provideDeleteProject(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideDeleteProjectFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideDeleteProjectFactory(fragmentProvider, factoryProvider);
  }

  public static DeleteProject provideDeleteProject(HomeTabFragment fragment,
      ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides turns a null from the companion method into a NullPointerException,
    // so callers never receive null.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideDeleteProject(fragment, factory));
  }
}
