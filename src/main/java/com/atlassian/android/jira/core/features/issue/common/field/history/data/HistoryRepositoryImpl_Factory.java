/*
 * Dagger Factory that builds a HistoryRepositoryImpl around a RemoteHistoryDataSource taken from a
 * Provider. Each get asks the provider for a data source and constructs a new repository with it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data;

import com.atlassian.android.jira.core.features.issue.common.field.history.data.remote.RemoteHistoryDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepositoryImpl_Factory implements Factory<HistoryRepositoryImpl> {
    private final Provider<RemoteHistoryDataSource> remoteDataSourceProvider;

    public HistoryRepositoryImpl_Factory(Provider<RemoteHistoryDataSource> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public HistoryRepositoryImpl get() {
        // The provider is queried at get time rather than at construction, so whether repositories
        // share a data source depends on how that provider is scoped.
        return newInstance(remoteDataSourceProvider.get());
    }

    public static HistoryRepositoryImpl_Factory create(Provider<RemoteHistoryDataSource> remoteDataSourceProvider) {
        return new HistoryRepositoryImpl_Factory(remoteDataSourceProvider);
    }

    /**
     * Builds directly from a ready data source, without going through a provider.
     */
    public static HistoryRepositoryImpl newInstance(RemoteHistoryDataSource remoteDataSource) {
        return new HistoryRepositoryImpl(remoteDataSource);
    }
}
