/*
 * Supplies a BoardNavigationViewModel to graphs built around ParentProjectsFragment. Each get
 * resolves the fragment and a ViewModelProvider.Factory, then delegates to
 * ProjectNavigationModule.Companion.provideBoardsNavigationViewModel. That companion method
 * decides how the view model is obtained, and this class only adds a null check on its result.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel;
import com.atlassian.android.jira.core.features.project.presentation.ParentProjectsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory implements Factory<BoardNavigationViewModel> {
  private final Provider<ParentProjectsFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ProjectNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory(
      Provider<ParentProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BoardNavigationViewModel get() {
    // The fragment provider is queried before the factory provider, each once per call, so every
    // call uses whatever fragment the graph supplies at that moment.
    return provideBoardsNavigationViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static ProjectNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory create(
      Provider<ParentProjectsFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ProjectNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static BoardNavigationViewModel provideBoardsNavigationViewModel(
      ParentProjectsFragment fragment, ViewModelProvider.Factory factory) {
    // Throws a NullPointerException when the companion method returns null, so callers never
    // receive a null view model.
    return Preconditions.checkNotNullFromProvides(ProjectNavigationModule.Companion.provideBoardsNavigationViewModel(fragment, factory));
  }
}
