/*
 * Builds the UpdateColumnLimitController from the UpdateColumnLimitViewModel through
 * BoardFragmentModule.Companion. get() resolves the view model through its provider before
 * delegating, so creating a controller always triggers a lookup of the view-model binding first.
 */
package com.atlassian.android.jira.core.features.board.di;

import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitController;
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoardFragmentModule_Companion_ProvideUpdateColumnLimitControllerFactory implements Factory<UpdateColumnLimitController> {
  private final Provider<UpdateColumnLimitViewModel> viewModelProvider;

  public BoardFragmentModule_Companion_ProvideUpdateColumnLimitControllerFactory(
      Provider<UpdateColumnLimitViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public UpdateColumnLimitController get() {
    // This class caches nothing, so every call re-runs the module method with whatever view model
    // the provider returns.
    return provideUpdateColumnLimitController(viewModelProvider.get());
  }

  public static BoardFragmentModule_Companion_ProvideUpdateColumnLimitControllerFactory create(
      Provider<UpdateColumnLimitViewModel> viewModelProvider) {
    return new BoardFragmentModule_Companion_ProvideUpdateColumnLimitControllerFactory(viewModelProvider);
  }

  public static UpdateColumnLimitController provideUpdateColumnLimitController(
      UpdateColumnLimitViewModel viewModel) {
    // Throws if the module returns null, so the failure shows up during injection rather than when
    // the controller is first used.
    return Preconditions.checkNotNullFromProvides(BoardFragmentModule.Companion.provideUpdateColumnLimitController(viewModel));
  }
}
