/*
 * Creates AppShowIssuesInLabel objects for Dagger from two stored providers, one for the Account
 * and one for a JiraUfoExperienceTracker; get pulls a value from each and passes both to
 * newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.labels;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppShowIssuesInLabel_Factory implements Factory<AppShowIssuesInLabel> {
  private final Provider<Account> accountProvider;

  private final Provider<JiraUfoExperienceTracker> analyticsProvider;

  public AppShowIssuesInLabel_Factory(Provider<Account> accountProvider,
      Provider<JiraUfoExperienceTracker> analyticsProvider) {
    this.accountProvider = accountProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppShowIssuesInLabel get() {
    // The Account is requested before the tracker; if either provider throws, no instance is built
    // and the exception reaches the caller.
    return newInstance(accountProvider.get(), analyticsProvider.get());
  }

  public static AppShowIssuesInLabel_Factory create(Provider<Account> accountProvider,
      Provider<JiraUfoExperienceTracker> analyticsProvider) {
    return new AppShowIssuesInLabel_Factory(accountProvider, analyticsProvider);
  }

  /**
   * Argument order follows the constructor: Account first, then the tracker.
   */
  public static AppShowIssuesInLabel newInstance(Account account,
      JiraUfoExperienceTracker analytics) {
    return new AppShowIssuesInLabel(account, analytics);
  }
}
