/*
 * Supplies a BoardNavigationViewModel to graphs built around HomeTabFragment. Each get resolves
 * the fragment and a ViewModelProvider.Factory, then delegates to
 * HomeNavigationModule.Companion.provideBoardsNavigationViewModel. That companion method decides
 * how the view model is obtained, and this class only adds a null check on its result.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel;
import com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory implements Factory<BoardNavigationViewModel> {
  private final Provider<HomeTabFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HomeNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BoardNavigationViewModel get() {
    // The fragment provider is queried before the factory provider, each once per call, so every
    // call works with whatever fragment the graph supplies at that moment.
    return provideBoardsNavigationViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static BoardNavigationViewModel provideBoardsNavigationViewModel(HomeTabFragment fragment,
      ViewModelProvider.Factory factory) {
    // Throws a NullPointerException when the companion method returns null, instead of returning
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideBoardsNavigationViewModel(fragment, factory));
  }
}
