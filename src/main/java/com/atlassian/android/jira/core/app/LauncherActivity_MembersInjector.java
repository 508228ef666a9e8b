/*
 * Fills the injectable fields of an existing LauncherActivity from five providers. injectMembers
 * first sets the message and error delegates through the base activity's injector. It then sets
 * the presenter factory, analytics tracker and app update manager through the static inject
 * methods here, each of which is a plain field write.
 */
package com.atlassian.android.jira.core.app;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A Dagger MembersInjector: it never creates the activity, it only writes fields into one that
 * already exists.
 */
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<LauncherPresenter.Factory> presenterFactoryProvider;

  private final Provider<JiraV3EventTracker> analyticsProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * Stores the providers without resolving them; the values are fetched on each injectMembers
   * call.
   */
  public LauncherActivity_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<LauncherPresenter.Factory> presenterFactoryProvider,
      Provider<JiraV3EventTracker> analyticsProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  /**
   * Static factory that returns a new injector typed as MembersInjector<LauncherActivity>.
   */
  public static MembersInjector<LauncherActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<LauncherPresenter.Factory> presenterFactoryProvider,
      Provider<JiraV3EventTracker> analyticsProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new LauncherActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, presenterFactoryProvider, analyticsProvider, appUpdateManagerProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // Base class fields are set first, then LauncherActivity's own fields. Calling injectMembers
    // again overwrites every field with newly resolved values.
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
  }

  /**
   * A static field writer that stores the value exactly as given, null included. injectMembers
   * uses it, and it can also be called on its own.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.app.LauncherActivity.presenterFactory")
  public static void injectPresenterFactory(LauncherActivity instance,
      LauncherPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  /**
   * Sets the analytics field to the given JiraV3EventTracker with a direct assignment.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.app.LauncherActivity.analytics")
  public static void injectAnalytics(LauncherActivity instance, JiraV3EventTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Sets the appUpdateManager field, the last step of injectMembers.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.app.LauncherActivity.appUpdateManager")
  public static void injectAppUpdateManager(LauncherActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }
}
