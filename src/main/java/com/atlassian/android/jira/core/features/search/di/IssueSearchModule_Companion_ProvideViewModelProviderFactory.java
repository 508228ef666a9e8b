/*
 * Dagger factory that creates the ViewModelProvider for IssueSearchFragment by passing the
 * fragment and a ViewModelProvider.Factory to
 * IssueSearchModule.Companion.provideViewModelProvider. Both dependencies are resolved from their
 * providers on each get call.
 */
package com.atlassian.android.jira.core.features.search.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSearchModule_Companion_ProvideViewModelProviderFactory implements Factory<ViewModelProvider> {
    private final Provider<IssueSearchFragment> fragmentProvider;
    private final Provider<ViewModelProvider.Factory> factoryProvider;

    /**
     * The first provider is the fragment and the second the ViewModel factory, the same order that
     * create and provideViewModelProvider use.
     */
    public IssueSearchModule_Companion_ProvideViewModelProviderFactory(Provider<IssueSearchFragment> provider, Provider<ViewModelProvider.Factory> provider2) {
        this.fragmentProvider = provider;
        this.factoryProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ViewModelProvider get() {
        return provideViewModelProvider(this.fragmentProvider.get(), this.factoryProvider.get());
    }

    public static IssueSearchModule_Companion_ProvideViewModelProviderFactory create(Provider<IssueSearchFragment> provider, Provider<ViewModelProvider.Factory> provider2) {
        return new IssueSearchModule_Companion_ProvideViewModelProviderFactory(provider, provider2);
    }

    public static ViewModelProvider provideViewModelProvider(IssueSearchFragment issueSearchFragment, ViewModelProvider.Factory factory) {
        // checkNotNullFromProvides turns a null from the module into an immediate
        // NullPointerException instead of a later failure in the fragment.
        return Preconditions.checkNotNullFromProvides(IssueSearchModule.Companion.provideViewModelProvider(issueSearchFragment, factory));
    }
}
