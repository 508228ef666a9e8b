/*
 * Builds DefaultFetchIssue instances for Dagger from a Memorizer, a FetchIssueById and a
 * FetchIssueByKey. The static create method only stores the three providers. Each get call
 * resolves them and passes them to newInstance, which is the single place the constructor runs, so
 * get and direct callers share one construction path.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFetchIssue_Factory implements Factory<DefaultFetchIssue> {
  private final Provider<Memorizer> memorizerProvider;

  private final Provider<FetchIssueById> fetchIssueByIdProvider;

  private final Provider<FetchIssueByKey> fetchIssueByKeyProvider;

  public DefaultFetchIssue_Factory(Provider<Memorizer> memorizerProvider,
      Provider<FetchIssueById> fetchIssueByIdProvider,
      Provider<FetchIssueByKey> fetchIssueByKeyProvider) {
    this.memorizerProvider = memorizerProvider;
    this.fetchIssueByIdProvider = fetchIssueByIdProvider;
    this.fetchIssueByKeyProvider = fetchIssueByKeyProvider;
  }

  @Override
  public DefaultFetchIssue get() {
    // Every call asks each provider again and always builds a new DefaultFetchIssue. Whether the
    // three dependencies are shared between instances depends on the providers, not on this
    // factory.
    return newInstance(memorizerProvider.get(), fetchIssueByIdProvider.get(), fetchIssueByKeyProvider.get());
  }

  public static DefaultFetchIssue_Factory create(Provider<Memorizer> memorizerProvider,
      Provider<FetchIssueById> fetchIssueByIdProvider,
      Provider<FetchIssueByKey> fetchIssueByKeyProvider) {
    return new DefaultFetchIssue_Factory(memorizerProvider, fetchIssueByIdProvider, fetchIssueByKeyProvider);
  }

  public static DefaultFetchIssue newInstance(Memorizer memorizer, FetchIssueById fetchIssueById,
      FetchIssueByKey fetchIssueByKey) {
    return new DefaultFetchIssue(memorizer, fetchIssueById, fetchIssueByKey);
  }
}
