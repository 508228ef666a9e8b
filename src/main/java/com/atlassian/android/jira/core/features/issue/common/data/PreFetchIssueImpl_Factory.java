/*
 * Builds PreFetchIssueImpl objects for Dagger from a FetchIssue, an Account and a CoroutineScope.
 * The three providers are kept as fields. Each get() resolves them and passes the values through
 * newInstance to the PreFetchIssueImpl constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.common.account.model.Account;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PreFetchIssueImpl_Factory implements Factory<PreFetchIssueImpl> {
  private final Provider<FetchIssue> fetchIssueProvider;

  private final Provider<Account> accountProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public PreFetchIssueImpl_Factory(Provider<FetchIssue> fetchIssueProvider,
      Provider<Account> accountProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.fetchIssueProvider = fetchIssueProvider;
    this.accountProvider = accountProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PreFetchIssueImpl get() {
    // The Account and CoroutineScope are read from their providers at each get(), so an instance
    // sees whatever account and scope the bindings give at that moment.
    return newInstance(fetchIssueProvider.get(), accountProvider.get(), coroutineScopeProvider.get());
  }

  public static PreFetchIssueImpl_Factory create(Provider<FetchIssue> fetchIssueProvider,
      Provider<Account> accountProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new PreFetchIssueImpl_Factory(fetchIssueProvider, accountProvider, coroutineScopeProvider);
  }

  public static PreFetchIssueImpl newInstance(FetchIssue fetchIssue, Account account,
      CoroutineScope coroutineScope) {
    return new PreFetchIssueImpl(fetchIssue, account, coroutineScope);
  }
}
