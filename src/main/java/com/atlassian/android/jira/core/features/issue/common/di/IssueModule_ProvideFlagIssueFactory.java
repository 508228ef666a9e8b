/*
 * Exposes the FlagIssue interface by passing a FlagIssueImpl from its provider into
 * IssueModule.provideFlagIssue, with no other work.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.flag.data.FlagIssue;
import com.atlassian.android.jira.core.features.issue.common.field.flag.data.FlagIssueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideFlagIssueFactory implements Factory<FlagIssue> {
    private final IssueModule module;

    private final Provider<FlagIssueImpl> flagIssueProvider;

    public IssueModule_ProvideFlagIssueFactory(IssueModule module, Provider<FlagIssueImpl> flagIssueProvider) {
        this.module = module;
        this.flagIssueProvider = flagIssueProvider;
    }

    /**
     * Requests a new impl from flagIssueProvider on every call. The factory stores no result.
     */
    @Override
    public FlagIssue get() {
        return provideFlagIssue(module, flagIssueProvider.get());
    }

    public static IssueModule_ProvideFlagIssueFactory create(IssueModule module,
            Provider<FlagIssueImpl> flagIssueProvider) {
        return new IssueModule_ProvideFlagIssueFactory(module, flagIssueProvider);
    }

    /**
     * Checks the module's return value and throws NullPointerException if it is null.
     */
    public static FlagIssue provideFlagIssue(IssueModule module, FlagIssueImpl flagIssue) {
        return Preconditions.checkNotNullFromProvides(module.provideFlagIssue(flagIssue));
    }
}
