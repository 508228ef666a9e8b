/*
 * Dagger factory that builds GetLabelsUseCase from a DefaultLabelSearchStore via
 * IssueSearchModule.Companion.provideGetLabelsUseCase, resolving the store from its provider each
 * time get is called.
 */
package com.atlassian.android.jira.core.features.search.di;

import com.atlassian.android.jira.core.features.search.label.data.DefaultLabelSearchStore;
import com.atlassian.android.jira.core.features.search.label.presentation.GetLabelsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueSearchModule_Companion_ProvideGetLabelsUseCaseFactory implements Factory<GetLabelsUseCase> {
    private final Provider<DefaultLabelSearchStore> defaultLabelSearchStoreProvider;

    public IssueSearchModule_Companion_ProvideGetLabelsUseCaseFactory(Provider<DefaultLabelSearchStore> provider) {
        this.defaultLabelSearchStoreProvider = provider;
    }

    @Override // javax.inject.Provider
    public GetLabelsUseCase get() {
        // The store is requested only here, so it is not obtained until a use case is needed.
        return provideGetLabelsUseCase(this.defaultLabelSearchStoreProvider.get());
    }

    public static IssueSearchModule_Companion_ProvideGetLabelsUseCaseFactory create(Provider<DefaultLabelSearchStore> provider) {
        return new IssueSearchModule_Companion_ProvideGetLabelsUseCaseFactory(provider);
    }

    public static GetLabelsUseCase provideGetLabelsUseCase(DefaultLabelSearchStore defaultLabelSearchStore) {
        // A null return from the module method makes checkNotNullFromProvides throw, so callers
        // can rely on a non-null use case.
        return Preconditions.checkNotNullFromProvides(IssueSearchModule.Companion.provideGetLabelsUseCase(defaultLabelSearchStore));
    }
}
