/*
 * Supplies a BoardNavigationViewModel by passing a GlobalSearchNavHostFragment and a
 * ViewModelProvider.Factory, each taken from its own Provider, to
 * GlobalSearchModule.Companion.provideBoardsNavigationViewModel. Nothing is cached, and the
 * module's result goes through Dagger's null check before it is returned.
 */
package com.atlassian.android.jira.core.features.project.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.globalsearch.GlobalSearchNavHostFragment;
import com.atlassian.android.jira.core.features.board.data.BoardNavigationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalSearchModule_Companion_ProvideBoardsNavigationViewModelFactory implements Factory<BoardNavigationViewModel> {
  private final Provider<GlobalSearchNavHostFragment> fragmentProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public GlobalSearchModule_Companion_ProvideBoardsNavigationViewModelFactory(Provider<GlobalSearchNavHostFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Reads both Providers on every call, fragment first and then factory, and delegates to the
   * static method so the null check also applies on this path.
   */
  @Override
  public BoardNavigationViewModel get() {
    return provideBoardsNavigationViewModel(fragmentProvider.get(), factoryProvider.get());
  }

  /**
   * Same as the constructor; it is the static form used to build this factory from its two
   * Providers.
   */
  public static GlobalSearchModule_Companion_ProvideBoardsNavigationViewModelFactory create(
      Provider<GlobalSearchNavHostFragment> fragmentProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new GlobalSearchModule_Companion_ProvideBoardsNavigationViewModelFactory(fragmentProvider, factoryProvider);
  }

  public static BoardNavigationViewModel provideBoardsNavigationViewModel(
      GlobalSearchNavHostFragment fragment, ViewModelProvider.Factory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(GlobalSearchModule.Companion.provideBoardsNavigationViewModel(fragment, factory));
  }
}
