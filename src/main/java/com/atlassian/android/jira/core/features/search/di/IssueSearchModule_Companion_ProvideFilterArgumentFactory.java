/*
 * Dagger factory that reads the Filter argument for the issue search screen from the
 * IssueSearchFragment, delegating to IssueSearchModule.Companion.provideFilterArgument.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment;
import com.atlassian.android.jira.core.features.filter.data.Filter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueSearchModule_Companion_ProvideFilterArgumentFactory implements Factory<Filter> {
    private final Provider<IssueSearchFragment> fragmentProvider;

    public IssueSearchModule_Companion_ProvideFilterArgumentFactory(Provider<IssueSearchFragment> provider) {
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public Filter get() {
        // The fragment is taken from its provider on each call.
        return provideFilterArgument(this.fragmentProvider.get());
    }

    public static IssueSearchModule_Companion_ProvideFilterArgumentFactory create(Provider<IssueSearchFragment> provider) {
        return new IssueSearchModule_Companion_ProvideFilterArgumentFactory(provider);
    }

    public static Filter provideFilterArgument(IssueSearchFragment issueSearchFragment) {
        // The result passes through without a null check, so whatever the module returns, null
        // included, reaches the injection site.
        return IssueSearchModule.Companion.provideFilterArgument(issueSearchFragment);
    }
}
