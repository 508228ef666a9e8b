/*
 * Supplies a Memorizer built by IssueModule.provideMemorizer from an RxJava Scheduler obtained
 * through an injected provider. get() resolves the scheduler on each call and goes through the
 * static helper, which applies the non-null check. The factory stores only the module and that
 * provider.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.data.Memorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class IssueModule_ProvideMemorizerFactory implements Factory<Memorizer> {
    private final IssueModule module;

    /**
     * Provider of the Scheduler that is handed to the module as its computation argument.
     */
    private final Provider<Scheduler> computationProvider;

    public IssueModule_ProvideMemorizerFactory(IssueModule module, Provider<Scheduler> computationProvider) {
        this.module = module;
        this.computationProvider = computationProvider;
    }

    @Override
    public Memorizer get() {
        return provideMemorizer(module, computationProvider.get());
    }

    public static IssueModule_ProvideMemorizerFactory create(IssueModule module, Provider<Scheduler> computationProvider) {
        return new IssueModule_ProvideMemorizerFactory(module, computationProvider);
    }

    /**
     * Proxies {@link IssueModule#provideMemorizer(Scheduler)}.
     */
    public static Memorizer provideMemorizer(IssueModule instance, Scheduler computation) {
        // NullPointerException results if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMemorizer(computation));
    }
}
