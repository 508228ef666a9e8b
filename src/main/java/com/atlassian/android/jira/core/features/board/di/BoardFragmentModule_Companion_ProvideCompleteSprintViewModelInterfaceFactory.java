/*
 * Supplies a CompleteSprintViewModel from a ViewModelProvider by calling
 * BoardFragmentModule.Companion.provideCompleteSprintViewModelInterface. The bound type is the
 * concrete CompleteSprintViewModel, so injection sites must ask for that type. The provider is
 * read on each get, and a null result is rejected.
 */
package com.atlassian.android.jira.core.features.board.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideCompleteSprintViewModelInterfaceFactory implements Factory<CompleteSprintViewModel> {
  private final Provider<ViewModelProvider> providerProvider;

  public BoardFragmentModule_Companion_ProvideCompleteSprintViewModelInterfaceFactory(
      Provider<ViewModelProvider> providerProvider) {
    // The ViewModelProvider is not requested until get, so constructing this factory does not
    // touch it.
    this.providerProvider = providerProvider;
  }

  @Override
  public CompleteSprintViewModel get() {
    // Every get repeats the provider lookup and the module call. No view model is kept in this
    // class.
    return provideCompleteSprintViewModelInterface(providerProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideCompleteSprintViewModelInterfaceFactory create(
      Provider<ViewModelProvider> providerProvider) {
    return new BoardFragmentModule_Companion_ProvideCompleteSprintViewModelInterfaceFactory(providerProvider);
  }

  public static CompleteSprintViewModel provideCompleteSprintViewModelInterface(
      ViewModelProvider provider) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideCompleteSprintViewModelInterface(provider));
  }
}
