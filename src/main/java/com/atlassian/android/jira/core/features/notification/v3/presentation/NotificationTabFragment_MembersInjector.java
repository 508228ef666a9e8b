/*
 * Fills the two injected fields of an existing NotificationTabFragment. The fragment injector is
 * resolved from its provider at injection time. The view model is handled differently: its
 * Provider object itself is stored on the fragment, so the fragment decides when and how often to
 * obtain an UnseenNotificationViewModel.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotificationTabFragment_MembersInjector implements MembersInjector<NotificationTabFragment> {
  /**
   * Resolved with get() during injection, so the fragment receives a concrete
   * DispatchingAndroidInjector rather than a provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider;

  public NotificationTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.unseenNotificationViewModelProvider = unseenNotificationViewModelProvider;
  }

  public static MembersInjector<NotificationTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider) {
    return new NotificationTabFragment_MembersInjector(fragmentInjectorProvider, unseenNotificationViewModelProvider);
  }

  @Override
  public void injectMembers(NotificationTabFragment instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    // The provider is passed without calling get(), so no view model is built during injection.
    // Each later get() on the fragment's field yields a value according to the provider's binding.
    injectUnseenNotificationViewModelProvider(instance, unseenNotificationViewModelProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment.fragmentInjector")
  public static void injectFragmentInjector(NotificationTabFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationTabFragment.unseenNotificationViewModelProvider")
  public static void injectUnseenNotificationViewModelProvider(
      NotificationTabFragment instance,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider) {
    // Stores the provider object itself. Replacing it changes where every future view model
    // request on the fragment is resolved.
    instance.unseenNotificationViewModelProvider = unseenNotificationViewModelProvider;
  }
}
