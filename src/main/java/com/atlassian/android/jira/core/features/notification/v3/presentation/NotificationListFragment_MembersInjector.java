/*
 * Populates the injected fields of an existing NotificationListFragment from eleven providers: two
 * fields declared by the base fragment and nine by the fragment itself. injectMembers first routes
 * the message and error delegates through BaseFragment_MembersInjector, then assigns the
 * fragment's own fields through the static inject methods, each of which writes one field
 * directly. Those fields must therefore be reachable from this package, and injection has to
 * finish before the fragment uses any of them. The view model is the one dependency handed over as
 * a provider rather than as a resolved value.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseFragment_MembersInjector;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent;
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet;
import com.atlassian.android.jira.core.features.invite.InviteUserViewModel;
import com.atlassian.android.jira.core.features.profile.ProfileActionProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationListFragment_MembersInjector
    implements MembersInjector<NotificationListFragment> {
  /**
   * Consumed by the base fragment's injector rather than by a method of this class; the same holds
   * for the error delegate below.
   */
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * Both scheduler providers have the same type, so only the constructor's parameter order decides
   * which becomes the IO scheduler and which the main one. Swapping those arguments would cross
   * them without any error.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<AnalyticStackTrace> analyticStackTraceProvider;

  private final Provider<AuthenticatedComponent> authenticatedComponentProvider;

  private final Provider<Account> accountProvider;

  private final Provider<InviteUserToProductBottomSheet.Factory> inviteUserBottomSheetFactoryProvider;

  /**
   * Kept as a Provider and handed to the fragment unresolved, so each get() the fragment makes
   * goes back to the binding instead of reusing one view model fixed at injection time.
   */
  private final Provider<InviteUserViewModel> viewModelProvider;

  private final Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider;

  /**
   * Each provider is stored as given, and none is called here; bindings are only resolved when
   * injectMembers runs.
   */
  public NotificationListFragment_MembersInjector(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider,
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<Account> accountProvider,
      Provider<InviteUserToProductBottomSheet.Factory> inviteUserBottomSheetFactoryProvider,
      Provider<InviteUserViewModel> viewModelProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.analyticStackTraceProvider = analyticStackTraceProvider;
    this.authenticatedComponentProvider = authenticatedComponentProvider;
    this.accountProvider = accountProvider;
    this.inviteUserBottomSheetFactoryProvider = inviteUserBottomSheetFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.profileActionProviderFactoryProvider = profileActionProviderFactoryProvider;
  }

  /**
   * Returns the interface type so wiring code depends only on MembersInjector. Arguments are
   * passed through in the same positional order as the constructor.
   */
  public static MembersInjector<NotificationListFragment> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider,
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<Account> accountProvider,
      Provider<InviteUserToProductBottomSheet.Factory> inviteUserBottomSheetFactoryProvider,
      Provider<InviteUserViewModel> viewModelProvider,
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    return new NotificationListFragment_MembersInjector(messageDelegateProvider, errorDelegateProvider, fragmentInjectorProvider, ioSchedulerProvider, mainSchedulerProvider, analyticStackTraceProvider, authenticatedComponentProvider, accountProvider, inviteUserBottomSheetFactoryProvider, viewModelProvider, profileActionProviderFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // Base fragment fields are set first, through the base class's own injector, before any field
    // declared on NotificationListFragment.
    BaseFragment_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseFragment_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    // Each remaining call resolves its provider exactly once per injection, so injecting the same
    // fragment twice replaces every field with values from a second round of provider calls.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectAnalyticStackTrace(instance, analyticStackTraceProvider.get());
    injectAuthenticatedComponent(instance, authenticatedComponentProvider.get());
    injectAccount(instance, accountProvider.get());
    injectInviteUserBottomSheetFactory(instance, inviteUserBottomSheetFactoryProvider.get());
    // Unlike its neighbours this passes the provider itself, not viewModelProvider.get(), so no
    // InviteUserViewModel is obtained during injection.
    injectViewModelProvider(instance, viewModelProvider);
    injectProfileActionProviderFactory(instance, profileActionProviderFactoryProvider.get());
  }

  /**
   * Public and static, so a single field can be set without creating this injector. The assignment
   * performs no null check.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.fragmentInjector")
  public static void injectFragmentInjector(NotificationListFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  @Io
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.ioScheduler")
  public static void injectIoScheduler(NotificationListFragment instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.mainScheduler")
  public static void injectMainScheduler(NotificationListFragment instance, Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  @ForNextScreen
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.analyticStackTrace")
  public static void injectAnalyticStackTrace(NotificationListFragment instance,
      AnalyticStackTrace analyticStackTrace) {
    instance.analyticStackTrace = analyticStackTrace;
  }

  /**
   * The fragment receives the authenticated component object itself, alongside the account, rather
   * than only values taken from it.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.authenticatedComponent")
  public static void injectAuthenticatedComponent(NotificationListFragment instance,
      AuthenticatedComponent authenticatedComponent) {
    instance.authenticatedComponent = authenticatedComponent;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.account")
  public static void injectAccount(NotificationListFragment instance, Account account) {
    instance.account = account;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.inviteUserBottomSheetFactory")
  public static void injectInviteUserBottomSheetFactory(NotificationListFragment instance,
      InviteUserToProductBottomSheet.Factory inviteUserBottomSheetFactory) {
    instance.inviteUserBottomSheetFactory = inviteUserBottomSheetFactory;
  }

  /**
   * The parameter is a Provider, so the fragment's field holds the provider type as well and must
   * call get() to obtain a view model.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.viewModelProvider")
  public static void injectViewModelProvider(NotificationListFragment instance,
      Provider<InviteUserViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  /**
   * Last field set by injectMembers. Adding a field means adding a provider field, a constructor
   * and create parameter, a call in injectMembers and a matching inject method here.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment.profileActionProviderFactory")
  public static void injectProfileActionProviderFactory(NotificationListFragment instance,
      ProfileActionProvider.Factory profileActionProviderFactory) {
    instance.profileActionProviderFactory = profileActionProviderFactory;
  }
}
