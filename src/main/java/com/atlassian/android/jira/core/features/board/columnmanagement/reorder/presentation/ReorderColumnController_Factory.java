/*
 * Builds ReorderColumnController objects for Dagger: each get() asks the ReorderColumnViewModel
 * provider for a view model and hands it to the controller's constructor through newInstance.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderColumnController_Factory implements Factory<ReorderColumnController> {
  private final Provider<ReorderColumnViewModel> viewModelProvider;

  public ReorderColumnController_Factory(Provider<ReorderColumnViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ReorderColumnController get() {
    // No instance is kept, so every call yields a new controller, while the view model may be
    // shared if its provider returns the same one each time.
    return newInstance(viewModelProvider.get());
  }

  public static ReorderColumnController_Factory create(
      Provider<ReorderColumnViewModel> viewModelProvider) {
    return new ReorderColumnController_Factory(viewModelProvider);
  }

  public static ReorderColumnController newInstance(ReorderColumnViewModel viewModel) {
    return new ReorderColumnController(viewModel);
  }
}
