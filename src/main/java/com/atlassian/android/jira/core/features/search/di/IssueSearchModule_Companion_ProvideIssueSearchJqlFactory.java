/*
 * Dagger factory that provides a String binding holding the issue search JQL, read from the
 * IssueSearchFragment through IssueSearchModule.Companion.provideIssueSearchJql.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueSearchModule_Companion_ProvideIssueSearchJqlFactory implements Factory<String> {
    private final Provider<IssueSearchFragment> fragmentProvider;

    public IssueSearchModule_Companion_ProvideIssueSearchJqlFactory(Provider<IssueSearchFragment> provider) {
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public String get() {
        // The fragment comes from its provider on each call, so the value follows whichever
        // fragment instance is currently bound.
        return provideIssueSearchJql(this.fragmentProvider.get());
    }

    public static IssueSearchModule_Companion_ProvideIssueSearchJqlFactory create(Provider<IssueSearchFragment> provider) {
        return new IssueSearchModule_Companion_ProvideIssueSearchJqlFactory(provider);
    }

    public static String provideIssueSearchJql(IssueSearchFragment issueSearchFragment) {
        // No null check is applied, so the JQL reaches its consumers exactly as the module returns
        // it, null included.
        return IssueSearchModule.Companion.provideIssueSearchJql(issueSearchFragment);
    }
}
