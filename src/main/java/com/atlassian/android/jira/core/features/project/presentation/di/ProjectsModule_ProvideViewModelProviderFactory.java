/*
 * Supplies a ViewModelProvider tied to a ProjectsFragment by passing the fragment and a
 * ViewModelProvider.Factory to ProjectsModule.INSTANCE.provideViewModelProvider. get resolves both
 * providers on every call, and the static provideViewModelProvider lets callers supply the two
 * values directly without providers.
 */
package com.atlassian.android.jira.core.features.project.presentation.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.project.presentation.ProjectsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectsModule_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
  private final Provider<ProjectsFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ProjectsModule_ProvideViewModelProviderFactory(Provider<ProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider get() {
    return provideViewModelProvider(fragmentProvider.get(), factoryProvider.get());
  }

  public static ProjectsModule_ProvideViewModelProviderFactory create(
      Provider<ProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ProjectsModule_ProvideViewModelProviderFactory(fragmentProvider, factoryProvider);
  }

  public static ViewModelProvider provideViewModelProvider(ProjectsFragment fragment,
      ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null ViewModelProvider never reaches the code that asked for one. The module method is
    // called on the single INSTANCE rather than statically.
    return Preconditions.checkNotNullFromProvides(ProjectsModule.INSTANCE.provideViewModelProvider(fragment, factory));
  }
}
