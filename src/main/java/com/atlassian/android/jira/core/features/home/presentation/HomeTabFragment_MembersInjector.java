/*
 * Fills six dependencies into a HomeTabFragment that has already been constructed, so the fragment
 * can be created first and injected afterwards. injectMembers resolves four providers and writes
 * their values straight into fields. It hands over the UnseenNotificationViewModel provider
 * itself, so the fragment obtains view models only when it asks for them. The sixth dependency
 * goes through setViewModelFactory instead of a field, so whatever that setter does runs during
 * injection. The static inject methods let each member be set on its own.
 */
package com.atlassian.android.jira.core.features.home.presentation;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.notification.v3.presentation.UnseenNotificationViewModel;
import com.atlassian.android.jira.core.features.project.boardless.ui.BoardlessProjectFragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
  private final Provider<HomeFragment.Factory> homeFragmentFactoryProvider;

  private final Provider<BoardlessProjectFragment.Factory> boardlessProjectFragmentFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Passed to the fragment unresolved, unlike the other five providers.
   */
  private final Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider;

  /**
   * Separate from viewModelFactoryProvider: this one has the androidx ViewModelProvider.Factory
   * type and is delivered through a setter, not a field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  public HomeTabFragment_MembersInjector(
      Provider<HomeFragment.Factory> homeFragmentFactoryProvider,
      Provider<BoardlessProjectFragment.Factory> boardlessProjectFragmentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    this.homeFragmentFactoryProvider = homeFragmentFactoryProvider;
    this.boardlessProjectFragmentFactoryProvider = boardlessProjectFragmentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.injectorProvider = injectorProvider;
    this.unseenNotificationViewModelProvider = unseenNotificationViewModelProvider;
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
  }

  public static MembersInjector<HomeTabFragment> create(
      Provider<HomeFragment.Factory> homeFragmentFactoryProvider,
      Provider<BoardlessProjectFragment.Factory> boardlessProjectFragmentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider,
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider) {
    return new HomeTabFragment_MembersInjector(homeFragmentFactoryProvider, boardlessProjectFragmentFactoryProvider, viewModelFactoryProvider, injectorProvider, unseenNotificationViewModelProvider, viewModelProviderFactoryProvider);
  }

  @Override
  public void injectMembers(HomeTabFragment instance) {
    // Field writes come first and the setter call comes last, so when setViewModelFactory runs,
    // all five fields already hold their values; reordering would change what the setter can see.
    injectHomeFragmentFactory(instance, homeFragmentFactoryProvider.get());
    injectBoardlessProjectFragmentFactory(instance, boardlessProjectFragmentFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInjector(instance, injectorProvider.get());
    // The provider object is passed, not its get() result, so no UnseenNotificationViewModel is
    // created at injection time.
    injectUnseenNotificationViewModelProvider(instance, unseenNotificationViewModelProvider);
    injectSetViewModelFactory(instance, viewModelProviderFactoryProvider.get());
  }

  /**
   * The annotation names the fully qualified field this method writes; the field must be
   * non-private and visible from this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment.homeFragmentFactory")
  public static void injectHomeFragmentFactory(HomeTabFragment instance,
      HomeFragment.Factory homeFragmentFactory) {
    instance.homeFragmentFactory = homeFragmentFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment.boardlessProjectFragmentFactory")
  public static void injectBoardlessProjectFragmentFactory(HomeTabFragment instance,
      BoardlessProjectFragment.Factory boardlessProjectFragmentFactory) {
    instance.boardlessProjectFragmentFactory = boardlessProjectFragmentFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment.viewModelFactory")
  public static void injectViewModelFactory(HomeTabFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment.injector")
  public static void injectInjector(HomeTabFragment instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }

  /**
   * Stores the provider itself; each later get() on it is where the fragment's view model
   * instances come from.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.presentation.HomeTabFragment.unseenNotificationViewModelProvider")
  public static void injectUnseenNotificationViewModelProvider(HomeTabFragment instance,
      Provider<UnseenNotificationViewModel> unseenNotificationViewModelProvider) {
    instance.unseenNotificationViewModelProvider = unseenNotificationViewModelProvider;
  }

  /**
   * Has no InjectedFieldSignature because it calls a method instead of writing a field; if a
   * subclass overrides setViewModelFactory, that override runs here.
   */
  public static void injectSetViewModelFactory(HomeTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
