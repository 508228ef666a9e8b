package com.atlassian.android.jira.core.peripheral.push.common;

import android.content.Context;
import android.net.ConnectivityManager;
import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.config.MobileFeatures;
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue;
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;
import com.atlassian.android.jira.core.features.notification.data.NotificationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.Scheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NotificationActionHelper_Factory implements Factory<NotificationActionHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<MobileFeatures> mobileFeaturesProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<FetchIssue> fetchIssueProvider;

  private final Provider<IssueProvider> issueProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private NotificationActionHelper_Factory(Provider<Context> contextProvider,
      Provider<Account> accountProvider, Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<FetchIssue> fetchIssueProvider,
      Provider<IssueProvider> issueProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.mobileFeaturesProvider = mobileFeaturesProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.issueProvider = issueProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public NotificationActionHelper get() {
    NotificationActionHelper instance = newInstance(contextProvider.get(), accountProvider.get());
    NotificationActionHelper_MembersInjector.injectMobileFeatures(instance, mobileFeaturesProvider.get());
    NotificationActionHelper_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    NotificationActionHelper_MembersInjector.injectConnectivityManager(instance, connectivityManagerProvider.get());
    NotificationActionHelper_MembersInjector.injectIoScheduler(instance, ioSchedulerProvider.get());
    NotificationActionHelper_MembersInjector.injectFetchIssue(instance, fetchIssueProvider.get());
    NotificationActionHelper_MembersInjector.injectIssueProvider(instance, issueProvider.get());
    NotificationActionHelper_MembersInjector.injectNotificationRepository(instance, notificationRepositoryProvider.get());
    return instance;
  }

  public static NotificationActionHelper_Factory create(Provider<Context> contextProvider,
      Provider<Account> accountProvider, Provider<MobileFeatures> mobileFeaturesProvider,
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<FetchIssue> fetchIssueProvider,
      Provider<IssueProvider> issueProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new NotificationActionHelper_Factory(contextProvider, accountProvider, mobileFeaturesProvider, analyticsProvider, connectivityManagerProvider, ioSchedulerProvider, fetchIssueProvider, issueProvider, notificationRepositoryProvider);
  }

  public static NotificationActionHelper newInstance(Context context, Account account) {
    return new NotificationActionHelper(context, account);
  }
}
