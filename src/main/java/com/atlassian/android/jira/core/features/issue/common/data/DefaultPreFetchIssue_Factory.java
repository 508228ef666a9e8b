/*
 * Creates DefaultPreFetchIssue for Dagger from a FetchIssue, the current Account and an RxJava 1
 * Scheduler. The create method just wraps the three providers. The get method resolves them and
 * passes them to newInstance, the only place the constructor runs.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultPreFetchIssue_Factory implements Factory<DefaultPreFetchIssue> {
  private final Provider<FetchIssue> fetchIssueProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DefaultPreFetchIssue_Factory(Provider<FetchIssue> fetchIssueProvider,
      Provider<Account> accountProvider, Provider<Scheduler> schedulerProvider) {
    this.fetchIssueProvider = fetchIssueProvider;
    this.accountProvider = accountProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DefaultPreFetchIssue get() {
    // Each call resolves the three providers afresh and constructs a new DefaultPreFetchIssue, so
    // the account and scheduler are read at that moment, not when the factory was made.
    return newInstance(fetchIssueProvider.get(), accountProvider.get(), schedulerProvider.get());
  }

  public static DefaultPreFetchIssue_Factory create(Provider<FetchIssue> fetchIssueProvider,
      Provider<Account> accountProvider, Provider<Scheduler> schedulerProvider) {
    return new DefaultPreFetchIssue_Factory(fetchIssueProvider, accountProvider, schedulerProvider);
  }

  public static DefaultPreFetchIssue newInstance(FetchIssue fetchIssue, Account account,
      Scheduler scheduler) {
    return new DefaultPreFetchIssue(fetchIssue, account, scheduler);
  }
}
