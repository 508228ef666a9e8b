/*
 * Fills the injectable members of an already constructed HomeTabFragment from five providers.
 * injectMembers resolves four of the providers to values and assigns them. The
 * UnseenNotificationViewModel provider is handed to the fragment itself, so the fragment can
 * resolve the view model later. The last step goes through setViewModelFactory rather than a field
 * write, so any logic in that setter runs during injection. The static inject methods let other
 * code perform one assignment at a time without an injector instance.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
  private final Provider<HomeFragment.Factory> homeFragmentFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Kept as a provider and passed on unresolved, unlike the other four.
   */
  private final Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider;

  /**
   * Carries the ViewModelProvider.Factory used by the setter. It is a different type from the
   * ViewModelFactory held in viewModelFactoryProvider, and the suffix only keeps the two field
   * names apart.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  public HomeTabFragment_MembersInjector(Provider<HomeFragment.Factory> homeFragmentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.homeFragmentFactoryProvider = homeFragmentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.injectorProvider = injectorProvider;
    this.unseenNotificationViewModelProvider = unseenNotificationViewModelProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  public static MembersInjector<HomeTabFragment> create(
      Provider<HomeFragment.Factory> homeFragmentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new HomeTabFragment_MembersInjector(homeFragmentFactoryProvider, viewModelFactoryProvider, injectorProvider, unseenNotificationViewModelProvider, viewModelFactoryProvider2);
  }

  /**
   * Runs the five assignments in a fixed order with the setter last. By the time
   * setViewModelFactory runs, the three fields and the notification provider are already set on
   * the fragment.
   */
  @Override
  public void injectMembers(HomeTabFragment instance) {
    injectHomeFragmentFactory(instance, homeFragmentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInjector(instance, injectorProvider.get());
    // Passes the provider rather than provider.get(), so no view model is created at injection
    // time.
    injectUnseenNotificationViewModelProvider(instance, unseenNotificationViewModelProvider);
    injectSetViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.tab.presentation.HomeTabFragment.homeFragmentFactory")
  public static void injectHomeFragmentFactory(HomeTabFragment instance,
      HomeFragment.Factory homeFragmentFactory) {
    instance.homeFragmentFactory = homeFragmentFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.tab.presentation.HomeTabFragment.viewModelFactory")
  public static void injectViewModelFactory(HomeTabFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.tab.presentation.HomeTabFragment.injector")
  public static void injectInjector(HomeTabFragment instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.tab.presentation.HomeTabFragment.unseenNotificationViewModelProvider")
  public static void injectUnseenNotificationViewModelProvider(HomeTabFragment instance,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider) {
    instance.unseenNotificationViewModelProvider = unseenNotificationViewModelProvider;
  }

  /**
   * Has no InjectedFieldSignature because it targets a setter method rather than a field.
   */
  public static void injectSetViewModelFactory(HomeTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
