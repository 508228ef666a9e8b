/*
 * Supplies DeleteColumnController objects for Dagger. The view-model provider is stored when the
 * factory is built and read only inside get(), which hands the result to newInstance, so no view
 * model is resolved until a controller is requested.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteColumnController_Factory implements Factory<DeleteColumnController> {
  private final Provider<DeleteColumnViewModelInterface> viewModelProvider;

  public DeleteColumnController_Factory(Provider<DeleteColumnViewModelInterface> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public DeleteColumnController get() {
    return newInstance(viewModelProvider.get());
  }

  public static DeleteColumnController_Factory create(
      Provider<DeleteColumnViewModelInterface> viewModelProvider) {
    return new DeleteColumnController_Factory(viewModelProvider);
  }

  /**
   * Shared by get() and by any caller that already holds a view model.
   */
  public static DeleteColumnController newInstance(DeleteColumnViewModelInterface viewModel) {
    return new DeleteColumnController(viewModel);
  }
}
