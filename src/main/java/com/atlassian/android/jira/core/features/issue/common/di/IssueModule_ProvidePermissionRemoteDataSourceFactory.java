/*
 * Supplies a PermissionRemoteDataSource through IssueModule.providePermissionRemoteDataSource.
 * Unlike the other bindings here, that method receives the RestPermissionRemoteDataSource provider
 * itself rather than an instance. The module can therefore decide whether and when to call get()
 * on it, so building this result does not by itself force the REST data source to be created.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.PermissionRemoteDataSource;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.RestPermissionRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvidePermissionRemoteDataSourceFactory implements Factory<PermissionRemoteDataSource> {
    private final IssueModule module;

    private final Provider<RestPermissionRemoteDataSource> restProvider;

    public IssueModule_ProvidePermissionRemoteDataSourceFactory(IssueModule module, Provider<RestPermissionRemoteDataSource> restProvider) {
        this.module = module;
        this.restProvider = restProvider;
    }

    @Override
    public PermissionRemoteDataSource get() {
        // The provider is passed unresolved; calling restProvider.get() here would create the REST
        // data source eagerly.
        return providePermissionRemoteDataSource(module, restProvider);
    }

    public static IssueModule_ProvidePermissionRemoteDataSourceFactory create(IssueModule module, Provider<RestPermissionRemoteDataSource> restProvider) {
        return new IssueModule_ProvidePermissionRemoteDataSourceFactory(module, restProvider);
    }

    /**
     * Proxies {@link IssueModule#providePermissionRemoteDataSource(Provider)}.
     */
    public static PermissionRemoteDataSource providePermissionRemoteDataSource(IssueModule instance, Provider<RestPermissionRemoteDataSource> rest) {
        // A null from the module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePermissionRemoteDataSource(rest));
    }
}
