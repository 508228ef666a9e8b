/*
 * Supplies GetProjectIssueTypesUseCase by passing a GetProjectIssueTypesUseCaseImpl from its
 * provider to IssueModule.provideGetIssueTypesUseCase. The method names say GetIssueTypes while
 * the bound type is GetProjectIssueTypesUseCase, so search for both when tracing this binding.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.project.GetProjectIssueTypesUseCaseImpl;
import com.atlassian.jira.feature.issue.common.GetProjectIssueTypesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideGetIssueTypesUseCaseFactory implements Factory<GetProjectIssueTypesUseCase> {
    private final IssueModule module;

    private final Provider<GetProjectIssueTypesUseCaseImpl> implProvider;

    public IssueModule_ProvideGetIssueTypesUseCaseFactory(IssueModule module, Provider<GetProjectIssueTypesUseCaseImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * There is no caching: the provider and the module method both run on every call.
     */
    @Override
    public GetProjectIssueTypesUseCase get() {
        return provideGetIssueTypesUseCase(module, implProvider.get());
    }

    public static IssueModule_ProvideGetIssueTypesUseCaseFactory create(IssueModule module,
            Provider<GetProjectIssueTypesUseCaseImpl> implProvider) {
        return new IssueModule_ProvideGetIssueTypesUseCaseFactory(module, implProvider);
    }

    /**
     * Rejects a null result from the module method with NullPointerException.
     */
    public static GetProjectIssueTypesUseCase provideGetIssueTypesUseCase(IssueModule module,
            GetProjectIssueTypesUseCaseImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideGetIssueTypesUseCase(impl));
    }
}
