/*
 * Supplies FetchIssueImpl objects to Dagger. Each get() resolves a Memorizer, a FetchIssueById and
 * a FetchIssueByKey, in that order, and passes them to newInstance, which calls the FetchIssueImpl
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIssueImpl_Factory implements Factory<FetchIssueImpl> {
  private final Provider<Memorizer> memorizerProvider;

  /**
   * The two fetcher fields are plain Providers, so the FetchIssueById and FetchIssueByKey
   * factories in this package fit here. If those factories are passed directly, each get() also
   * builds new fetchers.
   */
  private final Provider<FetchIssueById> fetchIssueByIdProvider;

  private final Provider<FetchIssueByKey> fetchIssueByKeyProvider;

  public FetchIssueImpl_Factory(Provider<Memorizer> memorizerProvider,
      Provider<FetchIssueById> fetchIssueByIdProvider,
      Provider<FetchIssueByKey> fetchIssueByKeyProvider) {
    this.memorizerProvider = memorizerProvider;
    this.fetchIssueByIdProvider = fetchIssueByIdProvider;
    this.fetchIssueByKeyProvider = fetchIssueByKeyProvider;
  }

  @Override
  public FetchIssueImpl get() {
    return newInstance(memorizerProvider.get(), fetchIssueByIdProvider.get(), fetchIssueByKeyProvider.get());
  }

  public static FetchIssueImpl_Factory create(Provider<Memorizer> memorizerProvider,
      Provider<FetchIssueById> fetchIssueByIdProvider,
      Provider<FetchIssueByKey> fetchIssueByKeyProvider) {
    return new FetchIssueImpl_Factory(memorizerProvider, fetchIssueByIdProvider, fetchIssueByKeyProvider);
  }

  public static FetchIssueImpl newInstance(Memorizer memorizer, FetchIssueById fetchIssueById,
      FetchIssueByKey fetchIssueByKey) {
    return new FetchIssueImpl(memorizer, fetchIssueById, fetchIssueByKey);
  }
}
