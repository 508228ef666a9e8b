/*
 * Fills the four injectable fields of a DashboardsNavFragment: its FragmentFactory, a
 * DispatchingAndroidInjector<Object>, a provider of DashboardsViewModel and a
 * ProfileActionProvider.Factory. injectMembers resolves three providers at once but stores the
 * view-model provider itself, so the fragment can obtain view models later. Each static inject
 * method assigns the field directly, so those fields must be reachable from this package.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.fragment.app.FragmentFactory;

import com.atlassian.android.jira.core.features.profile.ProfileActionProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DashboardsNavFragment_MembersInjector implements MembersInjector<DashboardsNavFragment> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DashboardsViewModel> dashboardViewModelProvider;

  private final Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider;

  public DashboardsNavFragment_MembersInjector(Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DashboardsViewModel> dashboardViewModelProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.profileActionProviderFactoryProvider = profileActionProviderFactoryProvider;
  }

  /**
   * create only captures the four providers and reads none of them; values are resolved later,
   * when injectMembers runs.
   */
  public static MembersInjector<DashboardsNavFragment> create(
      Provider<FragmentFactory> fragmentFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DashboardsViewModel> dashboardViewModelProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    return new DashboardsNavFragment_MembersInjector(fragmentFactoryProvider, androidInjectorProvider, dashboardViewModelProvider, profileActionProviderFactoryProvider);
  }

  @Override
  public void injectMembers(DashboardsNavFragment instance) {
    // The providers are read afresh on each call, so injecting a second fragment gives it whatever
    // instances the providers hand out then; this injector caches nothing.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // Only the provider is stored, not a view model, so each get on the fragment's field may
    // produce a new DashboardsViewModel unless the binding behind the provider is scoped.
    injectDashboardViewModelProvider(instance, dashboardViewModelProvider);
    injectProfileActionProviderFactory(instance, profileActionProviderFactoryProvider.get());
  }

  /**
   * InjectedFieldSignature records which field each static method writes, here
   * DashboardsNavFragment.fragmentFactory, so Dagger can relate the method to that field.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment.fragmentFactory")
  public static void injectFragmentFactory(DashboardsNavFragment instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment.androidInjector")
  public static void injectAndroidInjector(DashboardsNavFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment.dashboardViewModelProvider")
  public static void injectDashboardViewModelProvider(DashboardsNavFragment instance,
      Provider<DashboardsViewModel> dashboardViewModelProvider) {
    instance.dashboardViewModelProvider = dashboardViewModelProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsNavFragment.profileActionProviderFactory")
  public static void injectProfileActionProviderFactory(DashboardsNavFragment instance,
      ProfileActionProvider.Factory profileActionProviderFactory) {
    instance.profileActionProviderFactory = profileActionProviderFactory;
  }
}
