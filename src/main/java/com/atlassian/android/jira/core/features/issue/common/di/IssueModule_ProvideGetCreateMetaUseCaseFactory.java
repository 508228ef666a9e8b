/*
 * Binds the GetCreateMetaUseCase interface, which lives in a separate package, to whatever
 * IssueModule.provideGetCreateMetaUseCase returns for a GetCreateMetaUseCaseImpl drawn from its
 * provider. Consumers such as the children hierarchy field factory receive it through that
 * interface.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.GetCreateMetaUseCaseImpl;
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideGetCreateMetaUseCaseFactory implements Factory<GetCreateMetaUseCase> {
    private final IssueModule module;

    private final Provider<GetCreateMetaUseCaseImpl> implProvider;

    public IssueModule_ProvideGetCreateMetaUseCaseFactory(IssueModule module, Provider<GetCreateMetaUseCaseImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Resolves implProvider on every call. The factory holds no state besides the module and the
     * provider.
     */
    @Override
    public GetCreateMetaUseCase get() {
        return provideGetCreateMetaUseCase(module, implProvider.get());
    }

    public static IssueModule_ProvideGetCreateMetaUseCaseFactory create(IssueModule module,
            Provider<GetCreateMetaUseCaseImpl> implProvider) {
        return new IssueModule_ProvideGetCreateMetaUseCaseFactory(module, implProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException here.
     */
    public static GetCreateMetaUseCase provideGetCreateMetaUseCase(IssueModule module,
            GetCreateMetaUseCaseImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideGetCreateMetaUseCase(impl));
    }
}
