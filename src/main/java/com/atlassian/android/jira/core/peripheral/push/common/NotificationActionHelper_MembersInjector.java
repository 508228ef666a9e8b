/*
 * Dagger members injector for NotificationActionHelper, which fills seven package-private fields.
 * They are: feature configuration, issue fetching, an issue provider, the notification repository,
 * a user event tracker, the Android ConnectivityManager, and an RxJava scheduler qualified as Io.
 * The constructor and create only store providers. injectMembers resolves each provider once and
 * assigns the values in declaration order through static inject methods, which can also set a
 * single field on their own. The injector itself never reads the helper's fields, so it adds no
 * behaviour beyond the assignments. Which concrete scheduler arrives depends entirely on what the
 * graph binds under the Io qualifier.
 */
package com.atlassian.android.jira.core.peripheral.push.common;

import dagger.internal.InjectedFieldSignature;
import android.net.ConnectivityManager;

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationActionHelper_MembersInjector implements MembersInjector<NotificationActionHelper> {
  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<FetchIssue> fetchIssueProvider;

  /**
   * Unlike its siblings, this field is named issueProvider without a Provider suffix, but it still
   * holds a Provider of IssueProvider.
   */
  private final Provider<IssueProvider> issueProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The field is called analytics, and its value is assigned to the helper's analytics field.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public NotificationActionHelper_MembersInjector(Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<FetchIssue> fetchIssueProvider, Provider<IssueProvider> issueProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.issueProvider = issueProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static MembersInjector<NotificationActionHelper> create(
      Provider<MobileFeatures> mobileFeaturesProvider, Provider<FetchIssue> fetchIssueProvider,
      Provider<IssueProvider> issueProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // Nothing is resolved yet; each provider is asked only when injectMembers runs.
    return new NotificationActionHelper_MembersInjector(mobileFeaturesProvider, fetchIssueProvider, issueProvider, notificationRepositoryProvider, analyticsProvider, connectivityManagerProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(NotificationActionHelper instance) {
    // Seven providers are resolved in a fixed order, one per field. A provider that throws here
    // leaves the fields after it unset.
    injectMobileFeatures(instance, mobileFeaturesProvider.get());
    injectFetchIssue(instance, fetchIssueProvider.get());
    injectIssueProvider(instance, issueProvider.get());
    injectNotificationRepository(instance, notificationRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper.mobileFeatures")
  public static void injectMobileFeatures(NotificationActionHelper instance,
      MobileFeatures mobileFeatures) {
    // Direct field writes like this one require the helper's fields to stay non-private.
    instance.mobileFeatures = mobileFeatures;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper.fetchIssue")
  public static void injectFetchIssue(NotificationActionHelper instance, FetchIssue fetchIssue) {
    instance.fetchIssue = fetchIssue;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper.issueProvider")
  public static void injectIssueProvider(NotificationActionHelper instance,
      IssueProvider issueProvider) {
    instance.issueProvider = issueProvider;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper.notificationRepository")
  public static void injectNotificationRepository(NotificationActionHelper instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper.analytics")
  public static void injectAnalytics(NotificationActionHelper instance,
      JiraUserEventTracker analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper.connectivityManager")
  public static void injectConnectivityManager(NotificationActionHelper instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  /**
   * The qualifier makes the scheduler come from the Io-qualified binding and not from an
   * unqualified Scheduler.
   */
  @Io
  @InjectedFieldSignature("com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper.ioScheduler")
  public static void injectIoScheduler(NotificationActionHelper instance, Scheduler ioScheduler) {
    // Code in the helper that schedules work reads this scheduler, so the field must be set before
    // that work starts.
    instance.ioScheduler = ioScheduler;
  }
}
