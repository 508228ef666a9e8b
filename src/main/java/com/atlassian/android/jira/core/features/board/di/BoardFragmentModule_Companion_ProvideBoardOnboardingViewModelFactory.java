/*
 * Provides BoardOnboardingViewModelInterface from a ViewModelProvider through
 * BoardFragmentModule.Companion.provideBoardOnboardingViewModel. The provider is read on each get,
 * and a null result from the module is rejected.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.onboarding.BoardOnboardingViewModelInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideBoardOnboardingViewModelFactory implements Factory<BoardOnboardingViewModelInterface> {
  private final Provider<ViewModelProvider> providerProvider;

  public BoardFragmentModule_Companion_ProvideBoardOnboardingViewModelFactory(
      Provider<ViewModelProvider> providerProvider) {
    // Only the provider is stored. No ViewModelProvider is requested while this object is being
    // constructed.
    this.providerProvider = providerProvider;
  }

  @Override
  public BoardOnboardingViewModelInterface get() {
    // There is no caching here, so each get makes a new call into the module method with the
    // current ViewModelProvider.
    return provideBoardOnboardingViewModel(providerProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideBoardOnboardingViewModelFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new BoardFragmentModule_Companion_ProvideBoardOnboardingViewModelFactory(providerProvider);
  }

  public static BoardOnboardingViewModelInterface provideBoardOnboardingViewModel(
      ViewModelProvider provider) {
    // checkNotNullFromProvides turns a null from the module into NullPointerException.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideBoardOnboardingViewModel(provider));
  }
}
