/*
 * Dagger factory that supplies the source-screen String for issue search, obtained from
 * IssueSearchFragment through IssueSearchModule.Companion.provideSrcScreenArgument.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueSearchModule_Companion_ProvideSrcScreenArgumentFactory implements Factory<String> {
    private final Provider<IssueSearchFragment> fragmentProvider;

    public IssueSearchModule_Companion_ProvideSrcScreenArgumentFactory(Provider<IssueSearchFragment> provider) {
        this.fragmentProvider = provider;
    }

    @Override // javax.inject.Provider
    public String get() {
        // Each get resolves the fragment again before asking the module.
        return provideSrcScreenArgument(this.fragmentProvider.get());
    }

    public static IssueSearchModule_Companion_ProvideSrcScreenArgumentFactory create(Provider<IssueSearchFragment> provider) {
        return new IssueSearchModule_Companion_ProvideSrcScreenArgumentFactory(provider);
    }

    public static String provideSrcScreenArgument(IssueSearchFragment issueSearchFragment) {
        // Returned without a null check, unlike the ViewModelProvider and label bindings, so a
        // null from the module passes straight through.
        return IssueSearchModule.Companion.provideSrcScreenArgument(issueSearchFragment);
    }
}
