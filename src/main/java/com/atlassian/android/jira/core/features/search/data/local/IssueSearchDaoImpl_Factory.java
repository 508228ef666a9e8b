/*
 * Dagger factory that creates IssueSearchDaoImpl around the DbIssueSearchQueries taken from its
 * provider, building a new DAO on each get call.
 */
package com.atlassian.android.jira.core.features.search.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueSearchDaoImpl_Factory implements Factory<IssueSearchDaoImpl> {
    private final Provider<DbIssueSearchQueries> queriesProvider;

    public IssueSearchDaoImpl_Factory(Provider<DbIssueSearchQueries> provider) {
        this.queriesProvider = provider;
    }

    @Override // javax.inject.Provider
    public IssueSearchDaoImpl get() {
        return newInstance(this.queriesProvider.get());
    }

    public static IssueSearchDaoImpl_Factory create(Provider<DbIssueSearchQueries> provider) {
        return new IssueSearchDaoImpl_Factory(provider);
    }

    /**
     * Direct construction for when the queries object is already available, skipping the provider.
     */
    public static IssueSearchDaoImpl newInstance(DbIssueSearchQueries dbIssueSearchQueries) {
        return new IssueSearchDaoImpl(dbIssueSearchQueries);
    }
}
