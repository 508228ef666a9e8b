/*
 * Supplies ProjectRepositoryImpl objects to Dagger by holding one Provider for each of the
 * repository's four dependencies and resolving them only when an instance is requested. get() asks
 * each provider for a value, in the order remote source, local source, hierarchy fetcher, REST
 * transformer, and passes them to newInstance, which calls the constructor. create() wraps four
 * providers into a factory. newInstance can also be called directly by code that already holds
 * resolved dependencies.
 */
package com.atlassian.android.jira.core.features.project.data;

import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels;
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource;
import com.atlassian.android.jira.core.features.project.data.remote.RestProjectTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectRepositoryImpl_Factory implements Factory<ProjectRepositoryImpl> {
    /**
     * Only the providers are stored, so no dependency is looked up until get() runs; whether
     * repeated lookups return the same object or new ones depends on how each provider is scoped.
     */
    private final Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider;

    private final Provider<LocalProjectDataSource> localProjectDataSourceProvider;

    private final Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyProvider;

    private final Provider<RestProjectTransformer> restProjectTransformerProvider;

    public ProjectRepositoryImpl_Factory(
            Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider,
            Provider<LocalProjectDataSource> localProjectDataSourceProvider,
            Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyProvider,
            Provider<RestProjectTransformer> restProjectTransformerProvider) {
        this.remoteProjectDataSourceProvider = remoteProjectDataSourceProvider;
        this.localProjectDataSourceProvider = localProjectDataSourceProvider;
        this.fetchProjectHierarchyProvider = fetchProjectHierarchyProvider;
        this.restProjectTransformerProvider = restProjectTransformerProvider;
    }

    @Override
    public ProjectRepositoryImpl get() {
        // Every call builds a new ProjectRepositoryImpl. The four parameters have distinct types,
        // so passing the providers' values in the wrong order would not compile rather than wiring
        // the wrong dependency.
        return newInstance(remoteProjectDataSourceProvider.get(), localProjectDataSourceProvider.get(), fetchProjectHierarchyProvider.get(), restProjectTransformerProvider.get());
    }

    /**
     * Equivalent to calling the constructor, and returns a new factory on each call.
     */
    public static ProjectRepositoryImpl_Factory create(
            Provider<RemoteProjectDataSource> remoteProjectDataSourceProvider,
            Provider<LocalProjectDataSource> localProjectDataSourceProvider,
            Provider<FetchProjectHierarchyLevels> fetchProjectHierarchyProvider,
            Provider<RestProjectTransformer> restProjectTransformerProvider) {
        return new ProjectRepositoryImpl_Factory(remoteProjectDataSourceProvider, localProjectDataSourceProvider, fetchProjectHierarchyProvider, restProjectTransformerProvider);
    }

    /**
     * Needs no Dagger machinery, so tests or manual wiring can pass in ready-made dependencies.
     */
    public static ProjectRepositoryImpl newInstance(RemoteProjectDataSource remoteProjectDataSource,
            LocalProjectDataSource localProjectDataSource,
            FetchProjectHierarchyLevels fetchProjectHierarchy,
            RestProjectTransformer restProjectTransformer) {
        return new ProjectRepositoryImpl(remoteProjectDataSource, localProjectDataSource, fetchProjectHierarchy, restProjectTransformer);
    }
}
