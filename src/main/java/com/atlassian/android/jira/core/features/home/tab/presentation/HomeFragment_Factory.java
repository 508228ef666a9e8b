/*
 * Builds HomeFragment instances from three provider-backed dependencies plus a
 * HomeTabNavigationManager that the caller passes in at creation time. Because of that runtime
 * argument the class does not implement Dagger's Factory. HomeFragment_Factory_Impl wraps it and
 * forwards each create call to get(HomeTabNavigationManager).
 */
package com.atlassian.android.jira.core.features.home.tab.presentation;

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
   * On every call this fetches the view model factory, the UI helper and the profile action
   * provider factory from their providers. It then pairs them with the given navigation manager,
   * which is passed through exactly as received.
   */
  public HomeFragment get(HomeTabNavigationManager homeTabNavigationManager) {
    return newInstance(viewModelFactoryProvider.get(), homeUiDelegateHelperProvider.get(), profileActionProviderFactoryProvider.get(), homeTabNavigationManager);
  }

  public static HomeFragment_Factory create(
      Provider<HomeViewModel.Factory> viewModelFactoryProvider,
      Provider<HomeUiDelegateHelper> homeUiDelegateHelperProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    return new HomeFragment_Factory(viewModelFactoryProvider, homeUiDelegateHelperProvider, profileActionProviderFactoryProvider);
  }

  /**
   * Static path for callers that already hold all four values. The argument order matches the
   * HomeFragment constructor, with the navigation manager last.
   */
  public static HomeFragment newInstance(HomeViewModel.Factory viewModelFactory,
      HomeUiDelegateHelper homeUiDelegateHelper,
      ProfileActionProvider.Factory profileActionProviderFactory,
      HomeTabNavigationManager homeTabNavigationManager) {
    return new HomeFragment(viewModelFactory, homeUiDelegateHelper, profileActionProviderFactory, homeTabNavigationManager);
  }
}
