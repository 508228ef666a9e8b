/*
 * Builds HomeFragment objects by assisted injection. Three dependencies come from Dagger
 * providers, while the HomeTabNavigationManager is supplied by whoever calls get(). It implements
 * no Factory interface because get() needs that runtime argument. HomeFragment_Factory_Impl adapts
 * it to HomeFragment.Factory.
 */
package com.atlassian.android.jira.core.features.home.presentation;

import com.atlassian.android.jira.core.features.profile.ProfileActionProvider;

import javax.inject.Provider;

public final class HomeFragment_Factory {
  private final Provider<HomeViewModel.Factory> viewModelFactoryProvider;

  private final Provider<HomeUiDelegateHelper> homeUiDelegateHelperProvider;

  private final Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider;

  public HomeFragment_Factory(Provider<HomeViewModel.Factory> viewModelFactoryProvider,
      Provider<HomeUiDelegateHelper> homeUiDelegateHelperProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.homeUiDelegateHelperProvider = homeUiDelegateHelperProvider;
    this.profileActionProviderFactoryProvider = profileActionProviderFactoryProvider;
  }

  /**
   * Each call resolves all three providers again and pairs them with the caller's navigation
   * manager, so separate fragments can be given separate parent managers.
   */
  public HomeFragment get(HomeTabNavigationManager parentNavigationManager) {
    return newInstance(viewModelFactoryProvider.get(), homeUiDelegateHelperProvider.get(), profileActionProviderFactoryProvider.get(), parentNavigationManager);
  }

  public static HomeFragment_Factory create(
      Provider<HomeViewModel.Factory> viewModelFactoryProvider,
      Provider<HomeUiDelegateHelper> homeUiDelegateHelperProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    return new HomeFragment_Factory(viewModelFactoryProvider, homeUiDelegateHelperProvider, profileActionProviderFactoryProvider);
  }

  /**
   * Parameter order mirrors the constructor: the three injected dependencies first, the
   * caller-supplied navigation manager last.
   */
  public static HomeFragment newInstance(HomeViewModel.Factory viewModelFactory,
      HomeUiDelegateHelper homeUiDelegateHelper,
      ProfileActionProvider.Factory profileActionProviderFactory,
      HomeTabNavigationManager parentNavigationManager) {
    return new HomeFragment(viewModelFactory, homeUiDelegateHelper, profileActionProviderFactory, parentNavigationManager);
  }
}
