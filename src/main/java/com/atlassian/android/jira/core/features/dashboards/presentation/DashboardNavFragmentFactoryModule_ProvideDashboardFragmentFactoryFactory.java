/*
 * Supplies the FragmentFactory by delegating to
 * DashboardNavFragmentFactoryModule.provideDashboardFragmentFactory. It gathers the
 * DashboardsNavFragment, the DashboardsViewModel provider and a ProfileActionProvider.Factory,
 * then passes them to the module instance held since construction. Unlike the other dependencies,
 * the view-model provider is handed on without being resolved. A null result from the module
 * method is rejected by Dagger's Preconditions check.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation;

import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.jira.core.features.profile.ProfileActionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardNavFragmentFactoryModule_ProvideDashboardFragmentFactoryFactory implements Factory<FragmentFactory> {
  /**
   * The module instance is passed in, not built here, so its provides method runs on whatever
   * state that instance holds.
   */
  private final DashboardNavFragmentFactoryModule module;

  private final Provider<DashboardsNavFragment> dashboardsNavFragmentProvider;

  private final Provider<DashboardsViewModel> dashboardViewModelProvider;

  private final Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider;

  public DashboardNavFragmentFactoryModule_ProvideDashboardFragmentFactoryFactory(
      DashboardNavFragmentFactoryModule module,
      Provider<DashboardsNavFragment> dashboardsNavFragmentProvider,
      Provider<DashboardsViewModel> dashboardViewModelProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    this.module = module;
    this.dashboardsNavFragmentProvider = dashboardsNavFragmentProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.profileActionProviderFactoryProvider = profileActionProviderFactoryProvider;
  }

  @Override
  public FragmentFactory get() {
    // The fragment and the profile factory are resolved now, but the view-model provider is passed
    // through as it is. That leaves it to the module's FragmentFactory to decide when, and how
    // often, a DashboardsViewModel gets created.
    return provideDashboardFragmentFactory(module, dashboardsNavFragmentProvider.get(), dashboardViewModelProvider, profileActionProviderFactoryProvider.get());
  }

  public static DashboardNavFragmentFactoryModule_ProvideDashboardFragmentFactoryFactory create(
      DashboardNavFragmentFactoryModule module,
      Provider<DashboardsNavFragment> dashboardsNavFragmentProvider,
      Provider<DashboardsViewModel> dashboardViewModelProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    return new DashboardNavFragmentFactoryModule_ProvideDashboardFragmentFactoryFactory(module, dashboardsNavFragmentProvider, dashboardViewModelProvider, profileActionProviderFactoryProvider);
  }

  public static FragmentFactory provideDashboardFragmentFactory(
      DashboardNavFragmentFactoryModule instance, DashboardsNavFragment dashboardsNavFragment,
      Provider<DashboardsViewModel> dashboardViewModelProvider,
      ProfileActionProvider.Factory profileActionProviderFactory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory fails
    // at provision rather than later, when fragments are being created.
    return Preconditions.checkNotNullFromProvides(instance.provideDashboardFragmentFactory(dashboardsNavFragment, dashboardViewModelProvider, profileActionProviderFactory));
  }
}
