/*
 * Fills the injected fields of an IssueSearchActivity, including two it inherits from its base
 * activity. injectMembers resolves four providers in a fixed order. The message and error
 * delegates are written through the static helpers of BaseActivity_MembersInjector, and the
 * activity's own dispatching injector and event tracker through the helpers declared here. Each
 * static helper sets one field and can be used on its own, and nothing is cached, so every call
 * asks all four providers again.
 */
package com.atlassian.android.jira.core.features.search.presentation;

import dagger.internal.InjectedFieldSignature;
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity_MembersInjector;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} can be used to inject fields annotated by {@link javax.inject.Inject} in instances
 * of {@link IssueSearchActivity}.
 */
public final class IssueSearchActivity_MembersInjector implements MembersInjector<IssueSearchActivity> {
  private final Provider<MessageDelegate> messageDelegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  public IssueSearchActivity_MembersInjector(Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    this.messageDelegateProvider = messageDelegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<IssueSearchActivity> create(
      Provider<MessageDelegate> messageDelegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<JiraUserEventTracker> analyticsProvider) {
    return new IssueSearchActivity_MembersInjector(messageDelegateProvider, errorDelegateProvider, androidInjectorProvider, analyticsProvider);
  }

  /**
   * Inherited fields are set first and the activity's own fields after them, so the delegates are
   * already in place when the later fields are written. A provider that throws leaves every later
   * field unset.
   */
  @Override
  public void injectMembers(IssueSearchActivity instance) {
    // Hands the inherited fields to the base activity's injector instead of assigning them
    // directly, which keeps knowledge of those fields in that one class.
    BaseActivity_MembersInjector.injectMessageDelegate(instance, messageDelegateProvider.get());
    BaseActivity_MembersInjector.injectErrorDelegate(instance, errorDelegateProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The annotation string records the field this method assigns, and it has to match that field if
   * the field is renamed.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.presentation.IssueSearchActivity.androidInjector")
  public static void injectAndroidInjector(IssueSearchActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Assigned directly, which requires the field to be visible from this package.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.presentation.IssueSearchActivity.analytics")
  public static void injectAnalytics(IssueSearchActivity instance,
      JiraUserEventTracker analytics) {
    // Replaces any tracker already set on the instance.
    instance.analytics = analytics;
  }
}
