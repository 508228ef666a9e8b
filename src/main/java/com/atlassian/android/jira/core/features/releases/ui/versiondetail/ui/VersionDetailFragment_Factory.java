/*
 * Builds VersionDetailFragment instances from an injected VersionDetailViewModel.Factor plus four
 * runtime values: two permission flags, an int color and a NavController.Factory. get resolves the
 * view model factory and forwards everything to newInstance, and
 * VersionDetailFragment_Factory_Impl exposes get as VersionDetailFragment.Factory.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui;

import javax.inject.Provider;

public final class VersionDetailFragment_Factory {
  private final Provider<VersionDetailViewModel.Factor> viewModelFactoryProvider;

  public VersionDetailFragment_Factory(
      Provider<VersionDetailViewModel.Factor> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public VersionDetailFragment get(boolean hasPermissions, boolean isUserProjectAdmin, int color,
      VersionDetailFragment.NavController.Factory navControllerFactory) {
    // hasPermissions and isUserProjectAdmin are both boolean, so the compiler will not catch them
    // being swapped; their positions here must match the constructor's parameter order.
    return newInstance(viewModelFactoryProvider.get(), hasPermissions, isUserProjectAdmin, color, navControllerFactory);
  }

  public static VersionDetailFragment_Factory create(
      Provider<VersionDetailViewModel.Factor> viewModelFactoryProvider) {
    return new VersionDetailFragment_Factory(viewModelFactoryProvider);
  }

  public static VersionDetailFragment newInstance(VersionDetailViewModel.Factor viewModelFactory,
      boolean hasPermissions, boolean isUserProjectAdmin, int color,
      VersionDetailFragment.NavController.Factory navControllerFactory) {
    return new VersionDetailFragment(viewModelFactory, hasPermissions, isUserProjectAdmin, color, navControllerFactory);
  }
}
