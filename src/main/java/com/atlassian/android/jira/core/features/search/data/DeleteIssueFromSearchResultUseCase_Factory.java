/*
 * Dagger factory that builds a DeleteIssueFromSearchResultUseCase from a SearchProvider held
 * behind a Provider, so the provider is only asked for its value when an instance is requested.
 */
package com.atlassian.android.jira.core.features.search.data;

import com.atlassian.jira.feature.issue.search.SearchProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteIssueFromSearchResultUseCase_Factory implements Factory<DeleteIssueFromSearchResultUseCase> {
    private final Provider<SearchProvider> searchProvider;

    public DeleteIssueFromSearchResultUseCase_Factory(Provider<SearchProvider> provider) {
        this.searchProvider = provider;
    }

    @Override // javax.inject.Provider
    public DeleteIssueFromSearchResultUseCase get() {
        // Each call resolves the provider again and builds a new use case, and nothing is cached
        // here.
        return newInstance(this.searchProvider.get());
    }

    public static DeleteIssueFromSearchResultUseCase_Factory create(Provider<SearchProvider> provider) {
        return new DeleteIssueFromSearchResultUseCase_Factory(provider);
    }

    public static DeleteIssueFromSearchResultUseCase newInstance(SearchProvider searchProvider) {
        return new DeleteIssueFromSearchResultUseCase(searchProvider);
    }
}
