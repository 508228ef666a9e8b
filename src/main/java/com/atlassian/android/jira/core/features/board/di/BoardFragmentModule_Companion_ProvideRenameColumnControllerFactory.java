/*
 * Builds the RenameColumnController from the RenameColumnViewModel and leaves the construction to
 * BoardFragmentModule.Companion. get() first resolves the view model through its provider, so the
 * view-model binding must be satisfiable before any controller can be created.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnController;
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideRenameColumnControllerFactory implements Factory<RenameColumnController> {
  private final Provider<RenameColumnViewModel> viewModelProvider;

  public BoardFragmentModule_Companion_ProvideRenameColumnControllerFactory(
      Provider<RenameColumnViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RenameColumnController get() {
    // The view model is requested on each call. Whether the same instance comes back depends on
    // that provider, not on this class.
    return provideRenameColumnController(viewModelProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideRenameColumnControllerFactory create(
      Provider<RenameColumnViewModel> viewModelProvider) {
    return new BoardFragmentModule_Companion_ProvideRenameColumnControllerFactory(viewModelProvider);
  }

  public static RenameColumnController provideRenameColumnController(
      RenameColumnViewModel viewModel) {
    // Throws if the module returns null, so a missing controller fails during injection.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideRenameColumnController(viewModel));
  }
}
