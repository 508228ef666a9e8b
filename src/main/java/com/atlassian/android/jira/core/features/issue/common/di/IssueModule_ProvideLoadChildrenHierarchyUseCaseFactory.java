/*
 * Exposes the LoadChildrenHierarchyUseCase interface by handing a DefaultIssueHierarchyUseCase to
 * IssueModule.provideLoadChildrenHierarchyUseCase. That module method maps the concrete class onto
 * the interface. get() obtains the implementation from its provider and forwards it through the
 * static helper, which checks for null. The same implementation type also backs the
 * parent-hierarchy factory in this package.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.DefaultIssueHierarchyUseCase;
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadChildrenHierarchyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideLoadChildrenHierarchyUseCaseFactory implements Factory<LoadChildrenHierarchyUseCase> {
    private final IssueModule module;

    /**
     * Provider of the concrete use case; its own binding decides whether it yields a shared or a
     * new object.
     */
    private final Provider<DefaultIssueHierarchyUseCase> implProvider;

    public IssueModule_ProvideLoadChildrenHierarchyUseCaseFactory(IssueModule module, Provider<DefaultIssueHierarchyUseCase> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public LoadChildrenHierarchyUseCase get() {
        return provideLoadChildrenHierarchyUseCase(module, implProvider.get());
    }

    public static IssueModule_ProvideLoadChildrenHierarchyUseCaseFactory create(IssueModule module, Provider<DefaultIssueHierarchyUseCase> implProvider) {
        return new IssueModule_ProvideLoadChildrenHierarchyUseCaseFactory(module, implProvider);
    }

    /**
     * Proxies {@link IssueModule#provideLoadChildrenHierarchyUseCase(DefaultIssueHierarchyUseCase)}.
     */
    public static LoadChildrenHierarchyUseCase provideLoadChildrenHierarchyUseCase(IssueModule instance, DefaultIssueHierarchyUseCase impl) {
        // A null from the module fails with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLoadChildrenHierarchyUseCase(impl));
    }
}
