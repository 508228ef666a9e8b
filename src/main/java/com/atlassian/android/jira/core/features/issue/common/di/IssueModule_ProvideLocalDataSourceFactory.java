/*
 * Binds the IssueLocalDataSource interface to an IssueLocalDataSourceImpl through
 * IssueModule.provideLocalDataSource. get() resolves the implementation from its provider and
 * passes it to the static helper, which calls the module and requires a non-null result. This
 * class caches no instance.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideLocalDataSourceFactory implements Factory<IssueLocalDataSource> {
    private final IssueModule module;

    private final Provider<IssueLocalDataSourceImpl> implProvider;

    public IssueModule_ProvideLocalDataSourceFactory(IssueModule module, Provider<IssueLocalDataSourceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public IssueLocalDataSource get() {
        // Each call asks the provider again, so sharing one data source across callers relies on
        // the provider's own scoping.
        return provideLocalDataSource(module, implProvider.get());
    }

    public static IssueModule_ProvideLocalDataSourceFactory create(IssueModule module, Provider<IssueLocalDataSourceImpl> implProvider) {
        return new IssueModule_ProvideLocalDataSourceFactory(module, implProvider);
    }

    /**
     * Proxies {@link IssueModule#provideLocalDataSource(IssueLocalDataSourceImpl)}.
     */
    public static IssueLocalDataSource provideLocalDataSource(IssueModule instance, IssueLocalDataSourceImpl impl) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideLocalDataSource(impl));
    }
}
