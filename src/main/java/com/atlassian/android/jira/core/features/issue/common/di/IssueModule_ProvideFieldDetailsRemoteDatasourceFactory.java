/*
 * Supplies the FieldDetailsRemoteDataSource binding. It takes a FieldDetailsRemoteDataSourceImpl
 * from its provider and hands it to IssueModule.provideFieldDetailsRemoteDatasource. The factory
 * keeps no instance of its own, so whether callers share one object depends on the provider and on
 * the module method.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.remote.FieldDetailsRemoteDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.FieldDetailsRemoteDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFieldDetailsRemoteDatasourceFactory implements Factory<FieldDetailsRemoteDataSource> {
    private final IssueModule module;

    private final Provider<FieldDetailsRemoteDataSourceImpl> implProvider;

    public IssueModule_ProvideFieldDetailsRemoteDatasourceFactory(IssueModule module, Provider<FieldDetailsRemoteDataSourceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Each call asks implProvider for an implementation again and passes it through the static
     * helper below.
     */
    @Override
    public FieldDetailsRemoteDataSource get() {
        return provideFieldDetailsRemoteDatasource(module, implProvider.get());
    }

    public static IssueModule_ProvideFieldDetailsRemoteDatasourceFactory create(IssueModule module, Provider<FieldDetailsRemoteDataSourceImpl> implProvider) {
        return new IssueModule_ProvideFieldDetailsRemoteDatasourceFactory(module, implProvider);
    }

    /**
     * If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
     * callers never receive null.
     */
    public static FieldDetailsRemoteDataSource provideFieldDetailsRemoteDatasource(IssueModule module, FieldDetailsRemoteDataSourceImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideFieldDetailsRemoteDatasource(impl));
    }
}
