/*
 * Provides the GetProjectPermissions interface from a GetProjectPermissionsImpl taken from its
 * provider, through IssueModule.provideGetProjectPermissionsUseCase. The factory and helper names
 * carry a UseCase suffix that the bound type lacks, which matters when matching this factory to
 * its module method.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissionsImpl;
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideGetProjectPermissionsUseCaseFactory implements Factory<GetProjectPermissions> {
    private final IssueModule module;

    private final Provider<GetProjectPermissionsImpl> implProvider;

    public IssueModule_ProvideGetProjectPermissionsUseCaseFactory(IssueModule module,
            Provider<GetProjectPermissionsImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Resolves implProvider again on each call. The factory keeps no instance.
     */
    @Override
    public GetProjectPermissions get() {
        return provideGetProjectPermissionsUseCase(module, implProvider.get());
    }

    public static IssueModule_ProvideGetProjectPermissionsUseCaseFactory create(IssueModule module,
            Provider<GetProjectPermissionsImpl> implProvider) {
        return new IssueModule_ProvideGetProjectPermissionsUseCaseFactory(module, implProvider);
    }

    /**
     * A null from the module throws NullPointerException instead of being returned.
     */
    public static GetProjectPermissions provideGetProjectPermissionsUseCase(IssueModule module,
            GetProjectPermissionsImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideGetProjectPermissionsUseCase(impl));
    }
}
