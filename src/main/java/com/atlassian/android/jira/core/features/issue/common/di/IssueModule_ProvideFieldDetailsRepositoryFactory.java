/*
 * Builds the FieldDetailsRepository binding from a local and a remote field details data source
 * and passes both to IssueModule.provideFieldDetailsRepository. The remote source is typed as the
 * FieldDetailsRemoteDataSource interface, so
 * IssueModule_ProvideFieldDetailsRemoteDatasourceFactory can feed it instead of a concrete class.
 * Nothing is cached here.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.FieldDetailsRepository;
import com.atlassian.android.jira.core.features.issue.common.data.local.FieldDetailsLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.remote.FieldDetailsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFieldDetailsRepositoryFactory implements Factory<FieldDetailsRepository> {
    private final IssueModule module;

    private final Provider<FieldDetailsLocalDataSource> localDataSourceProvider;

    private final Provider<FieldDetailsRemoteDataSource> remoteDataSourceProvider;

    public IssueModule_ProvideFieldDetailsRepositoryFactory(IssueModule module,
            Provider<FieldDetailsLocalDataSource> localDataSourceProvider,
            Provider<FieldDetailsRemoteDataSource> remoteDataSourceProvider) {
        this.module = module;
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    /**
     * Resolves the local source first and the remote one second, matching the argument order the
     * module method expects. Each call resolves both providers again.
     */
    @Override
    public FieldDetailsRepository get() {
        return provideFieldDetailsRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static IssueModule_ProvideFieldDetailsRepositoryFactory create(IssueModule module,
            Provider<FieldDetailsLocalDataSource> localDataSourceProvider,
            Provider<FieldDetailsRemoteDataSource> remoteDataSourceProvider) {
        return new IssueModule_ProvideFieldDetailsRepositoryFactory(module, localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Static so that wiring code can call the module method directly with instances it already
     * has. A null result from the module raises NullPointerException instead of being returned.
     */
    public static FieldDetailsRepository provideFieldDetailsRepository(IssueModule module,
            FieldDetailsLocalDataSource localDataSource, FieldDetailsRemoteDataSource remoteDataSource) {
        return Preconditions.checkNotNullFromProvides(module.provideFieldDetailsRepository(localDataSource, remoteDataSource));
    }
}
