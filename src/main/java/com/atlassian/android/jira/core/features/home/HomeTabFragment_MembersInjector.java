/*
 * Fills the injectable fields of a HomeTabFragment. injectMembers reads one value from each of ten
 * providers and writes it into the fragment. It starts with the Android injector, which goes
 * through DaggerFragment_MembersInjector, and then assigns nine fields through the static inject
 * methods, which callers can also use with values they already hold. Calling injectMembers again
 * repeats every lookup and overwrites every field.
 */
package com.atlassian.android.jira.core.features.home;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.arch.ViewModelFactory;
import com.atlassian.android.jira.core.features.jsm.ops.oncall.navigation.ScheduleNavigation;
import com.atlassian.jira.feature.board.domain.PrefetchBoardUseCaseAsync;
import com.atlassian.jira.feature.home.HomeUIProvider;
import com.atlassian.jira.feature.project.boardless.BoardlessProjectNavigation;
import com.atlassian.jira.feature.project.impl.pvs.ui.ProjectTabNavigation;
import com.atlassian.jira.feature.project.servicedesk.JsdProjectNavigation;
import com.atlassian.jira.feature.settings.push.presentation.NotificationSettingsUIProvider;
import com.atlassian.jira.jsm.ops.alert.AlertNavigation;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
  /**
   * This provider feeds the DaggerFragment injector rather than a field declared on
   * HomeTabFragment; DaggerFragment_MembersInjector.injectAndroidInjector consumes its value.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the eight after it map one-to-one onto HomeTabFragment fields of the same
   * name, and each is read once per injectMembers call.
   */
  private final Provider<HomeUIProvider> homeUIProvider;

  private final Provider<AlertNavigation> alertNavigationProvider;

  private final Provider<JsdProjectNavigation> jsdProjectNavigationProvider;

  private final Provider<BoardlessProjectNavigation> boardlessProjectNavigationProvider;

  private final Provider<ProjectTabNavigation> projectTabNavigationProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PrefetchBoardUseCaseAsync> prefetchBoardUseCaseProvider;

  private final Provider<NotificationSettingsUIProvider> notificationSettingsUIProvider;

  private final Provider<ScheduleNavigation> scheduleNavigationProvider;

  /**
   * Stores the ten providers without calling any of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public HomeTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeUIProvider> homeUIProvider, Provider<AlertNavigation> alertNavigationProvider,
      Provider<JsdProjectNavigation> jsdProjectNavigationProvider,
      Provider<BoardlessProjectNavigation> boardlessProjectNavigationProvider,
      Provider<ProjectTabNavigation> projectTabNavigationProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrefetchBoardUseCaseAsync> prefetchBoardUseCaseProvider,
      Provider<NotificationSettingsUIProvider> notificationSettingsUIProvider,
      Provider<ScheduleNavigation> scheduleNavigationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.homeUIProvider = homeUIProvider;
    this.alertNavigationProvider = alertNavigationProvider;
    this.jsdProjectNavigationProvider = jsdProjectNavigationProvider;
    this.boardlessProjectNavigationProvider = boardlessProjectNavigationProvider;
    this.projectTabNavigationProvider = projectTabNavigationProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.prefetchBoardUseCaseProvider = prefetchBoardUseCaseProvider;
    this.notificationSettingsUIProvider = notificationSettingsUIProvider;
    this.scheduleNavigationProvider = scheduleNavigationProvider;
  }

  /**
   * Static alias for the constructor with the same parameter order. All ten provider types differ,
   * so passing two arguments in swapped positions fails to compile rather than injecting the wrong
   * object.
   */
  public static MembersInjector<HomeTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomeUIProvider> homeUIProvider, Provider<AlertNavigation> alertNavigationProvider,
      Provider<JsdProjectNavigation> jsdProjectNavigationProvider,
      Provider<BoardlessProjectNavigation> boardlessProjectNavigationProvider,
      Provider<ProjectTabNavigation> projectTabNavigationProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PrefetchBoardUseCaseAsync> prefetchBoardUseCaseProvider,
      Provider<NotificationSettingsUIProvider> notificationSettingsUIProvider,
      Provider<ScheduleNavigation> scheduleNavigationProvider) {
    return new HomeTabFragment_MembersInjector(androidInjectorProvider, homeUIProvider, alertNavigationProvider, jsdProjectNavigationProvider, boardlessProjectNavigationProvider, projectTabNavigationProvider, viewModelFactoryProvider, prefetchBoardUseCaseProvider, notificationSettingsUIProvider, scheduleNavigationProvider);
  }

  @Override
  public void injectMembers(HomeTabFragment instance) {
    // The Android injector is set first through the DaggerFragment helper, so the base-class field
    // is filled before the fragment's own fields. If a provider throws partway through, the fields
    // after it stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectHomeUIProvider(instance, homeUIProvider.get());
    injectAlertNavigation(instance, alertNavigationProvider.get());
    injectJsdProjectNavigation(instance, jsdProjectNavigationProvider.get());
    injectBoardlessProjectNavigation(instance, boardlessProjectNavigationProvider.get());
    injectProjectTabNavigation(instance, projectTabNavigationProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPrefetchBoardUseCase(instance, prefetchBoardUseCaseProvider.get());
    injectNotificationSettingsUIProvider(instance, notificationSettingsUIProvider.get());
    injectScheduleNavigation(instance, scheduleNavigationProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.homeUIProvider")
  public static void injectHomeUIProvider(HomeTabFragment instance, HomeUIProvider homeUIProvider) {
    // No null check is made; whatever the caller passes, including null, is stored as is.
    instance.homeUIProvider = homeUIProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.alertNavigation")
  public static void injectAlertNavigation(HomeTabFragment instance,
      AlertNavigation alertNavigation) {
    instance.alertNavigation = alertNavigation;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.jsdProjectNavigation")
  public static void injectJsdProjectNavigation(HomeTabFragment instance,
      JsdProjectNavigation jsdProjectNavigation) {
    instance.jsdProjectNavigation = jsdProjectNavigation;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.boardlessProjectNavigation")
  public static void injectBoardlessProjectNavigation(HomeTabFragment instance,
      BoardlessProjectNavigation boardlessProjectNavigation) {
    instance.boardlessProjectNavigation = boardlessProjectNavigation;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.projectTabNavigation")
  public static void injectProjectTabNavigation(HomeTabFragment instance,
      ProjectTabNavigation projectTabNavigation) {
    instance.projectTabNavigation = projectTabNavigation;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.viewModelFactory")
  public static void injectViewModelFactory(HomeTabFragment instance,
      ViewModelFactory viewModelFactory) {
    // This is the app's own ViewModelFactory type, which is distinct from the
    // ViewModelProvider.Factory taken by the HomeNavigationModule factories.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.prefetchBoardUseCase")
  public static void injectPrefetchBoardUseCase(HomeTabFragment instance,
      PrefetchBoardUseCaseAsync prefetchBoardUseCase) {
    // Only the reference is stored; nothing is invoked on the use case during injection.
    instance.prefetchBoardUseCase = prefetchBoardUseCase;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.notificationSettingsUIProvider")
  public static void injectNotificationSettingsUIProvider(HomeTabFragment instance,
      NotificationSettingsUIProvider notificationSettingsUIProvider) {
    instance.notificationSettingsUIProvider = notificationSettingsUIProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.home.HomeTabFragment.scheduleNavigation")
  public static void injectScheduleNavigation(HomeTabFragment instance,
      ScheduleNavigation scheduleNavigation) {
    // This is the last field written by injectMembers. Once that method returns, all ten providers
    // have each been read exactly once.
    instance.scheduleNavigation = scheduleNavigation;
  }
}
