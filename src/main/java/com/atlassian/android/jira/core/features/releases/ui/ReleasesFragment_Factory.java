/*
 * Creates ReleasesFragment instances by pairing an injected ReleasesViewModel.Factory with a
 * NavController the caller supplies at runtime. It does not implement Factory because get needs an
 * argument; ReleasesFragment_Factory_Impl adapts it to ReleasesFragment.Factory.
 */
package com.atlassian.android.jira.core.features.releases.ui;

import com.atlassian.android.jira.core.features.releases.ReleasesViewModel;

import javax.inject.Provider;

public final class ReleasesFragment_Factory {
  private final Provider<ReleasesViewModel.Factory> viewModelFactoryProvider;

  public ReleasesFragment_Factory(Provider<ReleasesViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The view model factory is resolved on each call, while navController is passed through
   * unchanged.
   */
  public ReleasesFragment get(ReleasesFragment.NavController navController) {
    return newInstance(viewModelFactoryProvider.get(), navController);
  }

  public static ReleasesFragment_Factory create(
      Provider<ReleasesViewModel.Factory> viewModelFactoryProvider) {
    return new ReleasesFragment_Factory(viewModelFactoryProvider);
  }

  public static ReleasesFragment newInstance(ReleasesViewModel.Factory viewModelFactory,
      ReleasesFragment.NavController navController) {
    return new ReleasesFragment(viewModelFactory, navController);
  }
}
