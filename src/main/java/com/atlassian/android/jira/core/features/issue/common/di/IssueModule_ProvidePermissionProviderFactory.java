/*
 * Supplies a PermissionRepository by passing a PermissionRepositoryImpl to
 * IssueModule.providePermissionProvider. get() resolves the implementation, then the static helper
 * calls the module and rejects a null result. The only state is the module and a single provider,
 * both fixed at construction.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepositoryImpl;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvidePermissionProviderFactory implements Factory<PermissionRepository> {
    private final IssueModule module;

    private final Provider<PermissionRepositoryImpl> implProvider;

    public IssueModule_ProvidePermissionProviderFactory(IssueModule module, Provider<PermissionRepositoryImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public PermissionRepository get() {
        // The provider is queried on every call; this class stores no repository instance.
        return providePermissionProvider(module, implProvider.get());
    }

    public static IssueModule_ProvidePermissionProviderFactory create(IssueModule module, Provider<PermissionRepositoryImpl> implProvider) {
        return new IssueModule_ProvidePermissionProviderFactory(module, implProvider);
    }

    /**
     * Proxies {@link IssueModule#providePermissionProvider(PermissionRepositoryImpl)}.
     */
    public static PermissionRepository providePermissionProvider(IssueModule instance, PermissionRepositoryImpl impl) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providePermissionProvider(impl));
    }
}
