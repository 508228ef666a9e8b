/*
 * Builds IssueDaoImpl objects for Dagger from three providers: DbIssueQueries, a
 * DbTransitionTransformer and a CoroutineDispatcher. get() asks each provider in that order and
 * passes the results positionally to newInstance, which calls the constructor. create() only wraps
 * the providers into a new factory, so no dependency is resolved until the first get().
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IssueDaoImpl_Factory implements Factory<IssueDaoImpl> {
  private final Provider<DbIssueQueries> queriesProvider;

  private final Provider<DbTransitionTransformer> transitionTransformerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public IssueDaoImpl_Factory(Provider<DbIssueQueries> queriesProvider,
      Provider<DbTransitionTransformer> transitionTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.queriesProvider = queriesProvider;
    this.transitionTransformerProvider = transitionTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IssueDaoImpl get() {
    return newInstance(queriesProvider.get(), transitionTransformerProvider.get(), ioDispatcherProvider.get());
  }

  public static IssueDaoImpl_Factory create(Provider<DbIssueQueries> queriesProvider,
      Provider<DbTransitionTransformer> transitionTransformerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IssueDaoImpl_Factory(queriesProvider, transitionTransformerProvider, ioDispatcherProvider);
  }

  public static IssueDaoImpl newInstance(DbIssueQueries queries,
      DbTransitionTransformer transitionTransformer, CoroutineDispatcher ioDispatcher) {
    // Parameter order here must match the constructor's, because get() relies on it when
    // forwarding the three resolved values.
    return new IssueDaoImpl(queries, transitionTransformer, ioDispatcher);
  }
}
