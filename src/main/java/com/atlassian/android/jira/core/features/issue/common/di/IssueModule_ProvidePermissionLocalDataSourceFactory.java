/*
 * Binds PermissionLocalDataSource to PermissionLocalDataSourceImpl through
 * IssueModule.providePermissionLocalDataSource. Control runs from get() through the static helper
 * into the module, and the result is checked for null before it is returned. The factory keeps
 * only the module and one provider, set once in the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionLocalDataSource;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvidePermissionLocalDataSourceFactory implements Factory<PermissionLocalDataSource> {
    private final IssueModule module;

    private final Provider<PermissionLocalDataSourceImpl> implProvider;

    public IssueModule_ProvidePermissionLocalDataSourceFactory(IssueModule module, Provider<PermissionLocalDataSourceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public PermissionLocalDataSource get() {
        // The implementation is resolved per call, so any reuse of a single data source comes from
        // the provider's scoping.
        return providePermissionLocalDataSource(module, implProvider.get());
    }

    public static IssueModule_ProvidePermissionLocalDataSourceFactory create(IssueModule module, Provider<PermissionLocalDataSourceImpl> implProvider) {
        return new IssueModule_ProvidePermissionLocalDataSourceFactory(module, implProvider);
    }

    /**
     * Proxies {@link IssueModule#providePermissionLocalDataSource(PermissionLocalDataSourceImpl)}.
     */
    public static PermissionLocalDataSource providePermissionLocalDataSource(IssueModule instance, PermissionLocalDataSourceImpl impl) {
        // A null module result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePermissionLocalDataSource(impl));
    }
}
