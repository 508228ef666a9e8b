/*
 * Builds IssueSearchRepositoryImpl objects for Dagger from a search transformer, a database issue
 * transformer, a database issue search client and a coroutine dispatcher. The four providers are
 * stored at construction. Each get() resolves all four and passes them on through newInstance to
 * the repository constructor, so every call gives a new repository.
 */
package com.atlassian.android.jira.core.features.issue.common.data;

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueTransformer;
import com.atlassian.android.jira.core.features.search.data.SearchTransformer;
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IssueSearchRepositoryImpl_Factory implements Factory<IssueSearchRepositoryImpl> {
    private final Provider<SearchTransformer> searchTransformerProvider;

    private final Provider<DbIssueTransformer> dbIssueTransformerProvider;

    private final Provider<DbIssueSearchClient> dbIssueSearchClientProvider;

    /**
     * Provides the dispatcher that the repository receives as defaultDispatcher; which dispatcher
     * is supplied is set by the binding, not by this class.
     */
    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public IssueSearchRepositoryImpl_Factory(
            Provider<SearchTransformer> searchTransformerProvider,
            Provider<DbIssueTransformer> dbIssueTransformerProvider,
            Provider<DbIssueSearchClient> dbIssueSearchClientProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        this.searchTransformerProvider = searchTransformerProvider;
        this.dbIssueTransformerProvider = dbIssueTransformerProvider;
        this.dbIssueSearchClientProvider = dbIssueSearchClientProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
    }

    @Override
    public IssueSearchRepositoryImpl get() {
        // Providers are resolved in constructor order: search transformer, database issue
        // transformer, search client, dispatcher.
        return newInstance(searchTransformerProvider.get(), dbIssueTransformerProvider.get(),
                dbIssueSearchClientProvider.get(), defaultDispatcherProvider.get());
    }

    public static IssueSearchRepositoryImpl_Factory create(
            Provider<SearchTransformer> searchTransformerProvider,
            Provider<DbIssueTransformer> dbIssueTransformerProvider,
            Provider<DbIssueSearchClient> dbIssueSearchClientProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider) {
        return new IssueSearchRepositoryImpl_Factory(searchTransformerProvider,
                dbIssueTransformerProvider, dbIssueSearchClientProvider, defaultDispatcherProvider);
    }

    /**
     * Builds the repository directly from resolved dependencies, for use without Provider
     * wrappers.
     */
    public static IssueSearchRepositoryImpl newInstance(SearchTransformer searchTransformer,
            DbIssueTransformer dbIssueTransformer,
            DbIssueSearchClient dbIssueSearchClient,
            CoroutineDispatcher defaultDispatcher) {
        return new IssueSearchRepositoryImpl(searchTransformer, dbIssueTransformer,
                dbIssueSearchClient, defaultDispatcher);
    }
}
