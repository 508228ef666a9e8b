/*
 * Fills the injected fields of an already constructed NotificationListPresenter from eighteen
 * providers held by this class. The providers are captured once, through the constructor or
 * create. Each injectMembers call then asks every provider for a value with get() and passes it to
 * a static per-field setter, which assigns it straight onto the presenter. Fields are filled in
 * the same fixed order as the constructor parameters. The static setters can also be called on
 * their own to set a single field. Because the setters write the fields directly, those presenter
 * fields cannot be private.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io;
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.android.jira.core.common.external.jiraplatform.user.MyselfProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider;
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.invite.data.CanInviteStore;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;
import com.atlassian.android.jira.core.features.settings.push.analytics.DonotDisturbTracker;
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository;
import com.atlassian.android.jira.core.features.settings.push.data.IsSnoozing;
import com.atlassian.android.jira.core.features.settings.push.data.RelativeSnoozeTime;
import com.atlassian.android.jira.core.features.settings.push.usecases.SnoozeNotificationsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationListPresenter_MembersInjector implements MembersInjector<NotificationListPresenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   * Whether repeated injections share one instance or get fresh ones depends on how each provider
   * is bound, not on this class.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<MobileConfigProvider> mobileConfigProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<CanInviteStore> canInviteStoreProvider;

  private final Provider<MyselfProvider> myselfProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  /**
   * The io and main scheduler providers have the same type, Provider<Scheduler>. Swapping their
   * positions in the constructor or create still compiles but hands each field the other
   * scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<DonotDisturbTracker> dndTrackerProvider;

  /**
   * The Account value is taken from its provider at injection time, so a presenter gets whichever
   * account the provider yields when it is injected.
   */
  private final Provider<Account> accountProvider;

  private final Provider<SnoozeNotificationsUseCase> snoozeNotificationUseCaseProvider;

  private final Provider<IsSnoozing> isSnoozingProvider;

  private final Provider<RelativeSnoozeTime> relativeSnoozeTimeProvider;

  /**
   * Arguments are matched by position only. The parameter order here, in create, and in the call
   * inside create must stay identical.
   */
  public NotificationListPresenter_MembersInjector(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CanInviteStore> canInviteStoreProvider,
      Provider<MyselfProvider> myselfProvider, Provider<PreFetchIssue> fetchIssueProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<DonotDisturbTracker> dndTrackerProvider, Provider<Account> accountProvider,
      Provider<SnoozeNotificationsUseCase> snoozeNotificationUseCaseProvider,
      Provider<IsSnoozing> isSnoozingProvider,
      Provider<RelativeSnoozeTime> relativeSnoozeTimeProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.mobileConfigProvider = mobileConfigProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.doNotDisturbSettingsRepositoryProvider = doNotDisturbSettingsRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.canInviteStoreProvider = canInviteStoreProvider;
    this.myselfProvider = myselfProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dndTrackerProvider = dndTrackerProvider;
    this.accountProvider = accountProvider;
    this.snoozeNotificationUseCaseProvider = snoozeNotificationUseCaseProvider;
    this.isSnoozingProvider = isSnoozingProvider;
    this.relativeSnoozeTimeProvider = relativeSnoozeTimeProvider;
  }

  /**
   * Static entry point that builds the injector with the same positional arguments as the
   * constructor. It returns it as the MembersInjector interface, so callers do not depend on this
   * concrete class.
   */
  public static MembersInjector<NotificationListPresenter> create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<DoNotDisturbSettingsRepository> doNotDisturbSettingsRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CanInviteStore> canInviteStoreProvider,
      Provider<MyselfProvider> myselfProvider, Provider<PreFetchIssue> fetchIssueProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<DonotDisturbTracker> dndTrackerProvider, Provider<Account> accountProvider,
      Provider<SnoozeNotificationsUseCase> snoozeNotificationUseCaseProvider,
      Provider<IsSnoozing> isSnoozingProvider,
      Provider<RelativeSnoozeTime> relativeSnoozeTimeProvider) {
    return new NotificationListPresenter_MembersInjector(notificationRepositoryProvider, dateTimeProvider, appInteractionRepositoryProvider, mobileConfigProvider, mobileFeaturesProvider, doNotDisturbSettingsRepositoryProvider, appPrefsProvider, canInviteStoreProvider, myselfProvider, fetchIssueProvider, ioSchedulerProvider, mainSchedulerProvider, analyticsProvider, dndTrackerProvider, accountProvider, snoozeNotificationUseCaseProvider, isSnoozingProvider, relativeSnoozeTimeProvider);
  }

  /**
   * Overwrites all eighteen fields on each call, so injecting the same presenter twice replaces
   * every earlier value.
   */
  @Override
  public void injectMembers(NotificationListPresenter instance) {
    // Each provider's get() is called exactly once per injection, in this order. If one get()
    // throws, the fields assigned before it stay set and the later ones keep their prior values. A
    // null instance fails with a NullPointerException at this first assignment.
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectDateTimeProvider(instance, dateTimeProvider.get());
    injectAppInteractionRepository(instance, appInteractionRepositoryProvider.get());
    injectMobileConfigProvider(instance, mobileConfigProvider.get());
    injectMobileFeatures(instance, mobileFeaturesProvider.get());
    injectDoNotDisturbSettingsRepository(instance, doNotDisturbSettingsRepositoryProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectCanInviteStore(instance, canInviteStoreProvider.get());
    injectMyselfProvider(instance, myselfProvider.get());
    injectFetchIssue(instance, fetchIssueProvider.get());
    // The io scheduler is injected before the main scheduler. Each comes from its own provider,
    // even though both are Scheduler values.
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDndTracker(instance, dndTrackerProvider.get());
    injectAccount(instance, accountProvider.get());
    injectSnoozeNotificationUseCase(instance, snoozeNotificationUseCaseProvider.get());
    injectIsSnoozing(instance, isSnoozingProvider.get());
    injectRelativeSnoozeTime(instance, relativeSnoozeTimeProvider.get());
  }

  /**
   * The annotation names the fully qualified presenter field this setter writes, so it ties the
   * setter to that exact field. The value is stored as given, with no null check.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.notificationRepository")
  public static void injectNotificationRepository(NotificationListPresenter instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  /**
   * Plain field assignment. Calling it alone sets only dateTimeProvider and leaves every other
   * field untouched.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.dateTimeProvider")
  public static void injectDateTimeProvider(NotificationListPresenter instance,
      DateTimeProvider dateTimeProvider) {
    instance.dateTimeProvider = dateTimeProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.appInteractionRepository")
  public static void injectAppInteractionRepository(NotificationListPresenter instance,
      AppInteractionRepository appInteractionRepository) {
    instance.appInteractionRepository = appInteractionRepository;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.mobileConfigProvider")
  public static void injectMobileConfigProvider(NotificationListPresenter instance,
      MobileConfigProvider mobileConfigProvider) {
    instance.mobileConfigProvider = mobileConfigProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.mobileFeatures")
  public static void injectMobileFeatures(NotificationListPresenter instance,
      MobileFeatures mobileFeatures) {
    instance.mobileFeatures = mobileFeatures;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.doNotDisturbSettingsRepository")
  public static void injectDoNotDisturbSettingsRepository(NotificationListPresenter instance,
      DoNotDisturbSettingsRepository doNotDisturbSettingsRepository) {
    instance.doNotDisturbSettingsRepository = doNotDisturbSettingsRepository;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.appPrefs")
  public static void injectAppPrefs(NotificationListPresenter instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.canInviteStore")
  public static void injectCanInviteStore(NotificationListPresenter instance,
      CanInviteStore canInviteStore) {
    instance.canInviteStore = canInviteStore;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.myselfProvider")
  public static void injectMyselfProvider(NotificationListPresenter instance,
      MyselfProvider myselfProvider) {
    instance.myselfProvider = myselfProvider;
  }

  /**
   * The field is named fetchIssue while its type is PreFetchIssue; the annotation string must use
   * the field name, not the type name.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.fetchIssue")
  public static void injectFetchIssue(NotificationListPresenter instance,
      PreFetchIssue fetchIssue) {
    instance.fetchIssue = fetchIssue;
  }

  @Io
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.ioScheduler")
  public static void injectIoScheduler(NotificationListPresenter instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  @Main
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.mainScheduler")
  public static void injectMainScheduler(NotificationListPresenter instance,
      Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.analytics")
  public static void injectAnalytics(NotificationListPresenter instance,
      JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.dndTracker")
  public static void injectDndTracker(NotificationListPresenter instance,
      DonotDisturbTracker dndTracker) {
    instance.dndTracker = dndTracker;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.account")
  public static void injectAccount(NotificationListPresenter instance, Account account) {
    instance.account = account;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.snoozeNotificationUseCase")
  public static void injectSnoozeNotificationUseCase(NotificationListPresenter instance,
      SnoozeNotificationsUseCase snoozeNotificationUseCase) {
    instance.snoozeNotificationUseCase = snoozeNotificationUseCase;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.isSnoozing")
  public static void injectIsSnoozing(NotificationListPresenter instance, IsSnoozing isSnoozing) {
    instance.isSnoozing = isSnoozing;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListPresenter.relativeSnoozeTime")
  public static void injectRelativeSnoozeTime(NotificationListPresenter instance,
      RelativeSnoozeTime relativeSnoozeTime) {
    // Last setter in the injection order. If an earlier provider's get() throws during
    // injectMembers, this field is never reached.
    instance.relativeSnoozeTime = relativeSnoozeTime;
  }
}
