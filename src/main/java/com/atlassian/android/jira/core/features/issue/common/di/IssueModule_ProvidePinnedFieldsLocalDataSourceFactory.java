/*
 * Binds PinnedFieldsLocalDataSource to PinnedFieldsLocalDataSourceImpl through
 * IssueModule.providePinnedFieldsLocalDataSource. get() resolves the implementation from its
 * provider and sends it through the static helper, which calls the module and requires a non-null
 * result. The factory keeps only the module and the provider given to its constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.local.PinnedFieldsLocalDataSource;
import com.atlassian.android.jira.core.features.issue.common.data.local.PinnedFieldsLocalDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvidePinnedFieldsLocalDataSourceFactory implements Factory<PinnedFieldsLocalDataSource> {
    private final IssueModule module;

    private final Provider<PinnedFieldsLocalDataSourceImpl> implProvider;

    public IssueModule_ProvidePinnedFieldsLocalDataSourceFactory(IssueModule module, Provider<PinnedFieldsLocalDataSourceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public PinnedFieldsLocalDataSource get() {
        // Each call resolves the implementation again; sharing one instance depends on that
        // provider's own binding.
        return providePinnedFieldsLocalDataSource(module, implProvider.get());
    }

    public static IssueModule_ProvidePinnedFieldsLocalDataSourceFactory create(IssueModule module, Provider<PinnedFieldsLocalDataSourceImpl> implProvider) {
        return new IssueModule_ProvidePinnedFieldsLocalDataSourceFactory(module, implProvider);
    }

    /**
     * Proxies {@link IssueModule#providePinnedFieldsLocalDataSource(PinnedFieldsLocalDataSourceImpl)}.
     */
    public static PinnedFieldsLocalDataSource providePinnedFieldsLocalDataSource(IssueModule instance, PinnedFieldsLocalDataSourceImpl impl) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePinnedFieldsLocalDataSource(impl));
    }
}
