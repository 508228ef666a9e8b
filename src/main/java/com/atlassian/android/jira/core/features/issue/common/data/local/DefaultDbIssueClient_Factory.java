/*
 * Creates DefaultDbIssueClient objects for Dagger by pairing an IssueDao with a
 * CoroutineDispatcher, both fetched from their providers only when get() runs. newInstance is the
 * direct path for callers that already hold both objects.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDbIssueClient_Factory implements Factory<DefaultDbIssueClient> {
  private final Provider<IssueDao> issueDaoProvider;

  /**
   * Supplies the value passed as the client's ioDispatcher argument; which dispatcher that is gets
   * decided by the provider's binding, not here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultDbIssueClient_Factory(Provider<IssueDao> issueDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.issueDaoProvider = issueDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultDbIssueClient get() {
    return newInstance(issueDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultDbIssueClient_Factory create(Provider<IssueDao> issueDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultDbIssueClient_Factory(issueDaoProvider, ioDispatcherProvider);
  }

  public static DefaultDbIssueClient newInstance(IssueDao issueDao,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultDbIssueClient(issueDao, ioDispatcher);
  }
}
