/*
 * Dagger factory that builds SearchTransformer from a REST issue transformer and a database issue
 * transformer, each fetched from its provider whenever get is called.
 */
package com.atlassian.android.jira.core.features.search.data;

import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueTransformer;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTransformer_Factory implements Factory<SearchTransformer> {
    private final Provider<DbIssueTransformer> dbIssueTransformerProvider;
    private final Provider<RestIssueTransformer> restIssueTransformerProvider;

    /**
     * The first provider is the REST transformer and the second the database transformer, which
     * matches create, newInstance and the SearchTransformer constructor rather than the order the
     * fields are declared in.
     */
    public SearchTransformer_Factory(Provider<RestIssueTransformer> provider, Provider<DbIssueTransformer> provider2) {
        this.restIssueTransformerProvider = provider;
        this.dbIssueTransformerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public SearchTransformer get() {
        // Resolves the REST transformer before the database one.
        return newInstance(this.restIssueTransformerProvider.get(), this.dbIssueTransformerProvider.get());
    }

    public static SearchTransformer_Factory create(Provider<RestIssueTransformer> provider, Provider<DbIssueTransformer> provider2) {
        return new SearchTransformer_Factory(provider, provider2);
    }

    public static SearchTransformer newInstance(RestIssueTransformer restIssueTransformer, DbIssueTransformer dbIssueTransformer) {
        return new SearchTransformer(restIssueTransformer, dbIssueTransformer);
    }
}
