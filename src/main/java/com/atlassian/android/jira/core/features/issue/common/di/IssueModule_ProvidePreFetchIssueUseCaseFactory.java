/*
 * Supplies the PreFetchIssue interface by passing a PreFetchIssueImpl to
 * IssueModule.providePreFetchIssueUseCase. Control flows from get() through the static helper into
 * the module, followed by a null check. No instance is cached in this class.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssueImpl;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvidePreFetchIssueUseCaseFactory implements Factory<PreFetchIssue> {
    private final IssueModule module;

    /**
     * Provider of the concrete pre-fetch implementation; it is read once per get().
     */
    private final Provider<PreFetchIssueImpl> fetchIssueProvider;

    public IssueModule_ProvidePreFetchIssueUseCaseFactory(IssueModule module, Provider<PreFetchIssueImpl> fetchIssueProvider) {
        this.module = module;
        this.fetchIssueProvider = fetchIssueProvider;
    }

    @Override
    public PreFetchIssue get() {
        // The implementation is obtained before the module call, so any failure in building it
        // surfaces here.
        return providePreFetchIssueUseCase(module, fetchIssueProvider.get());
    }

    public static IssueModule_ProvidePreFetchIssueUseCaseFactory create(IssueModule module, Provider<PreFetchIssueImpl> fetchIssueProvider) {
        return new IssueModule_ProvidePreFetchIssueUseCaseFactory(module, fetchIssueProvider);
    }

    /**
     * Proxies {@link IssueModule#providePreFetchIssueUseCase(PreFetchIssueImpl)}.
     */
    public static PreFetchIssue providePreFetchIssueUseCase(IssueModule instance, PreFetchIssueImpl fetchIssue) {
        // A null module result raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePreFetchIssueUseCase(fetchIssue));
    }
}
