/*
 * Exposes LoadParentHierarchyUseCase by passing a DefaultIssueHierarchyUseCase to
 * IssueModule.provideLoadParentHierarchyUseCase. Calls flow from get() to the static helper and on
 * to the module method, and the implementation is resolved from its provider on each get(). This
 * factory uses the same implementation type as the children-hierarchy factory but holds no state
 * beyond the module and one provider.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.DefaultIssueHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadParentHierarchyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideLoadParentHierarchyUseCaseFactory implements Factory<LoadParentHierarchyUseCase> {
    private final IssueModule module;

    private final Provider<DefaultIssueHierarchyUseCase> implProvider;

    public IssueModule_ProvideLoadParentHierarchyUseCaseFactory(IssueModule module, Provider<DefaultIssueHierarchyUseCase> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public LoadParentHierarchyUseCase get() {
        // The implementation is resolved before the module is called, so any failure in building
        // it surfaces here and not inside IssueModule.
        return provideLoadParentHierarchyUseCase(module, implProvider.get());
    }

    public static IssueModule_ProvideLoadParentHierarchyUseCaseFactory create(IssueModule module, Provider<DefaultIssueHierarchyUseCase> implProvider) {
        return new IssueModule_ProvideLoadParentHierarchyUseCaseFactory(module, implProvider);
    }

    /**
     * Proxies {@link IssueModule#provideLoadParentHierarchyUseCase(DefaultIssueHierarchyUseCase)}.
     */
    public static LoadParentHierarchyUseCase provideLoadParentHierarchyUseCase(IssueModule instance, DefaultIssueHierarchyUseCase impl) {
        // Rejects a null result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLoadParentHierarchyUseCase(impl));
    }
}
