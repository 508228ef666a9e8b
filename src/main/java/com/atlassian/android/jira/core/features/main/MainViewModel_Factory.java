/*
 * Builds MainViewModel objects from twelve dependencies plus a boolean that the caller passes in
 * when the view model is created. The constructor or create stores one Provider per dependency.
 * Each call to get pulls a value from every Provider in a fixed order and passes them, with the
 * caller's jnaEnabled flag, to newInstance, which calls the MainViewModel constructor. Because get
 * takes an argument, this class implements no Provider or Factory interface itself. Its fields
 * never change after construction, so one factory can serve any number of get calls.
 */
package com.atlassian.android.jira.core.features.main;

import com.atlassian.android.jira.core.common.external.google.CheckGoogleApiAvailabilityUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.MobileConfigPublisher;
import com.atlassian.android.jira.core.features.discovery.domain.IncrementIssuesTabInteractionUseCase;
import com.atlassian.jira.feature.debugger.DebuggerAuthenticatedAnalyticsTracker;
import com.atlassian.jira.feature.push.notification.request.permission.analytics.RequestNotificationPermissionTracker;
import com.atlassian.jira.feature.widget.issue.counter.widget.domain.PromoteJNAWidgetUseCase;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.jira.jwm.summarytab.SummaryTabUIRequester;
import com.atlassian.jira.workprofile.GetWorkProfileInfoUseCase;
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient;

import javax.inject.Provider;

/**
 * Holds only Providers and no built objects, so a factory instance does not tie any dependency to
 * a particular MainViewModel.
 */
public final class MainViewModel_Factory {
  /**
   * Each field supplies one MainViewModel constructor argument. All are final and set once in the
   * constructor, so the values a MainViewModel receives depend only on what each Provider returns
   * when get runs.
   */
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<MobileConfigPublisher> mobileConfigPublisherProvider;

  private final Provider<CheckGoogleApiAvailabilityUseCase> checkGoogleApiAvailabilityUseCaseProvider;

  private final Provider<IncrementIssuesTabInteractionUseCase> incrementIssuesTabInteractionUseCaseProvider;

  private final Provider<PromoteJNAWidgetUseCase> promoteJnaWidgetUseCaseProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<SummaryTabUIRequester> summaryTabUIRequesterProvider;

  private final Provider<DebuggerAuthenticatedAnalyticsTracker> debuggerAuthenticatedAnalyticsTrackerProvider;

  private final Provider<RequestNotificationPermissionTracker> requestNotificationPermissionTrackerProvider;

  private final Provider<GetWorkProfileInfoUseCase> getWorkProfileInfoUseCaseProvider;

  private final Provider<NotificationsClient> notificationsClientProvider;

  /**
   * Every parameter has a distinct type, so passing them in the wrong order fails to compile
   * instead of wiring the wrong dependency. Nothing is checked for null here, so a null Provider
   * only fails later, when get dereferences it.
   */
  public MainViewModel_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<CheckGoogleApiAvailabilityUseCase> checkGoogleApiAvailabilityUseCaseProvider,
      Provider<IncrementIssuesTabInteractionUseCase> incrementIssuesTabInteractionUseCaseProvider,
      Provider<PromoteJNAWidgetUseCase> promoteJnaWidgetUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<SummaryTabUIRequester> summaryTabUIRequesterProvider,
      Provider<DebuggerAuthenticatedAnalyticsTracker> debuggerAuthenticatedAnalyticsTrackerProvider,
      Provider<RequestNotificationPermissionTracker> requestNotificationPermissionTrackerProvider,
      Provider<GetWorkProfileInfoUseCase> getWorkProfileInfoUseCaseProvider,
      Provider<NotificationsClient> notificationsClientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mobileConfigPublisherProvider = mobileConfigPublisherProvider;
    this.checkGoogleApiAvailabilityUseCaseProvider = checkGoogleApiAvailabilityUseCaseProvider;
    this.incrementIssuesTabInteractionUseCaseProvider = incrementIssuesTabInteractionUseCaseProvider;
    this.promoteJnaWidgetUseCaseProvider = promoteJnaWidgetUseCaseProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.summaryTabUIRequesterProvider = summaryTabUIRequesterProvider;
    this.debuggerAuthenticatedAnalyticsTrackerProvider = debuggerAuthenticatedAnalyticsTrackerProvider;
    this.requestNotificationPermissionTrackerProvider = requestNotificationPermissionTrackerProvider;
    this.getWorkProfileInfoUseCaseProvider = getWorkProfileInfoUseCaseProvider;
    this.notificationsClientProvider = notificationsClientProvider;
  }

  /**
   * Dependencies are resolved when get is called, not when the factory is built. Two calls produce
   * two MainViewModel objects; whether they share a dependency is decided by that dependency's
   * Provider. For example, get(true) fetches all twelve values and passes true as the last
   * constructor argument.
   */
  public MainViewModel get(boolean jnaEnabled) {
    return newInstance(analyticsProvider.get(), mobileConfigPublisherProvider.get(), checkGoogleApiAvailabilityUseCaseProvider.get(), incrementIssuesTabInteractionUseCaseProvider.get(), promoteJnaWidgetUseCaseProvider.get(), switchAccountUseCaseProvider.get(), authenticationDelegateProvider.get(), summaryTabUIRequesterProvider.get(), debuggerAuthenticatedAnalyticsTrackerProvider.get(), requestNotificationPermissionTrackerProvider.get(), getWorkProfileInfoUseCaseProvider.get(), notificationsClientProvider.get(), jnaEnabled);
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks or caching, so two calls
   * give two independent factories over the same Providers.
   */
  public static MainViewModel_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<MobileConfigPublisher> mobileConfigPublisherProvider,
      Provider<CheckGoogleApiAvailabilityUseCase> checkGoogleApiAvailabilityUseCaseProvider,
      Provider<IncrementIssuesTabInteractionUseCase> incrementIssuesTabInteractionUseCaseProvider,
      Provider<PromoteJNAWidgetUseCase> promoteJnaWidgetUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<SummaryTabUIRequester> summaryTabUIRequesterProvider,
      Provider<DebuggerAuthenticatedAnalyticsTracker> debuggerAuthenticatedAnalyticsTrackerProvider,
      Provider<RequestNotificationPermissionTracker> requestNotificationPermissionTrackerProvider,
      Provider<GetWorkProfileInfoUseCase> getWorkProfileInfoUseCaseProvider,
      Provider<NotificationsClient> notificationsClientProvider) {
    return new MainViewModel_Factory(analyticsProvider, mobileConfigPublisherProvider, checkGoogleApiAvailabilityUseCaseProvider, incrementIssuesTabInteractionUseCaseProvider, promoteJnaWidgetUseCaseProvider, switchAccountUseCaseProvider, authenticationDelegateProvider, summaryTabUIRequesterProvider, debuggerAuthenticatedAnalyticsTrackerProvider, requestNotificationPermissionTrackerProvider, getWorkProfileInfoUseCaseProvider, notificationsClientProvider);
  }

  /**
   * Lets a caller that already holds the dependency objects build a MainViewModel without any
   * Providers. The argument order here must match the MainViewModel constructor, with jnaEnabled
   * last.
   */
  public static MainViewModel newInstance(JiraUserEventTracker analytics,
      MobileConfigPublisher mobileConfigPublisher,
      CheckGoogleApiAvailabilityUseCase checkGoogleApiAvailabilityUseCase,
      IncrementIssuesTabInteractionUseCase incrementIssuesTabInteractionUseCase,
      PromoteJNAWidgetUseCase promoteJnaWidgetUseCase, SwitchAccountUseCase switchAccountUseCase,
      AuthenticationDelegate authenticationDelegate,
      SummaryTabUIRequester summaryTabUIRequester,
      DebuggerAuthenticatedAnalyticsTracker debuggerAuthenticatedAnalyticsTracker,
      RequestNotificationPermissionTracker requestNotificationPermissionTracker,
      GetWorkProfileInfoUseCase getWorkProfileInfoUseCase,
      NotificationsClient notificationsClient, boolean jnaEnabled) {
    return new MainViewModel(analytics, mobileConfigPublisher, checkGoogleApiAvailabilityUseCase, incrementIssuesTabInteractionUseCase, promoteJnaWidgetUseCase, switchAccountUseCase, authenticationDelegate, summaryTabUIRequester, debuggerAuthenticatedAnalyticsTracker, requestNotificationPermissionTracker, getWorkProfileInfoUseCase, notificationsClient, jnaEnabled);
  }
}
