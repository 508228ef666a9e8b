/*
 * Supplies a LabelSuggestionsProvider by passing a GenericRestClient and a JiraUserEventTracker,
 * each from its own injected provider, to IssueModule.provideLabelSearchRepository. get() and the
 * static helper follow one path: resolve the dependencies, call the module, then reject null. The
 * only state is the module and the two providers, set in the constructor, and nothing is cached
 * between calls.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.LabelSuggestionsProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideLabelSearchRepositoryFactory implements Factory<LabelSuggestionsProvider> {
    private final IssueModule module;

    private final Provider<GenericRestClient> restClientProvider;

    private final Provider<JiraUserEventTracker> analyticsProvider;

    public IssueModule_ProvideLabelSearchRepositoryFactory(IssueModule module, Provider<GenericRestClient> restClientProvider, Provider<JiraUserEventTracker> analyticsProvider) {
        this.module = module;
        this.restClientProvider = restClientProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public LabelSuggestionsProvider get() {
        // Both providers are queried on each call, so a fresh client or tracker is obtained
        // whenever their own bindings are unscoped.
        return provideLabelSearchRepository(module, restClientProvider.get(), analyticsProvider.get());
    }

    public static IssueModule_ProvideLabelSearchRepositoryFactory create(IssueModule module, Provider<GenericRestClient> restClientProvider, Provider<JiraUserEventTracker> analyticsProvider) {
        return new IssueModule_ProvideLabelSearchRepositoryFactory(module, restClientProvider, analyticsProvider);
    }

    /**
     * Proxies {@link IssueModule#provideLabelSearchRepository(GenericRestClient, JiraUserEventTracker)}.
     */
    public static LabelSuggestionsProvider provideLabelSearchRepository(IssueModule instance, GenericRestClient restClient, JiraUserEventTracker analytics) {
        // A null from the module raises NullPointerException here rather than reaching callers.
        return Preconditions.checkNotNullFromProvides(instance.provideLabelSearchRepository(restClient, analytics));
    }
}
