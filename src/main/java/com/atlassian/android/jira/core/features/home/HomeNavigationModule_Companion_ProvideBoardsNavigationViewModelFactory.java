/*
 * Supplies a BoardNavigationViewModel for the home tab as a dagger Factory. get() pulls the
 * current HomeTabFragment and ViewModelProvider.Factory from two providers and hands both to
 * HomeNavigationModule.Companion.provideBoardsNavigationViewModel. The static create and
 * provideBoardsNavigationViewModel methods let callers build the factory, or run the provision
 * with already-resolved arguments, without an instance.
 */
package com.atlassian.android.jira.core.features.home;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only the two providers and caches no result, so every get() repeats the whole provision.
 */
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
    // Both providers are queried on every call, the fragment first and then the factory.
    return provideBoardsNavigationViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  public static HomeNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory create(
      Provider<HomeTabFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeNavigationModule_Companion_ProvideBoardsNavigationViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static BoardNavigationViewModel provideBoardsNavigationViewModel(HomeTabFragment fragment,
      ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides turns a null from the companion method into a NullPointerException
    // here, instead of passing null on to the consumer.
    return Preconditions.checkNotNullFromProvides(HomeNavigationModule.Companion.provideBoardsNavigationViewModel(fragment, factory));
  }
}
