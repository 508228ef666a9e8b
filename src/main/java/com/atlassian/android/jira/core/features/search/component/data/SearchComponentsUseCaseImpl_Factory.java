/*
 * Builds SearchComponentsUseCaseImpl objects from a single ComponentRepository provider. get()
 * resolves the provider and passes the value through newInstance to the constructor.
 */
package com.atlassian.android.jira.core.features.search.component.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchComponentsUseCaseImpl_Factory implements Factory<SearchComponentsUseCaseImpl> {
    /**
     * Typed to ComponentRepository rather than ComponentRepositoryImpl, so the object that arrives
     * depends on how the graph binds that type.
     */
    private final Provider<ComponentRepository> componentRepositoryProvider;

    public SearchComponentsUseCaseImpl_Factory(final Provider<ComponentRepository> componentRepositoryProvider) {
        this.componentRepositoryProvider = componentRepositoryProvider;
    }

    @Override
    public SearchComponentsUseCaseImpl get() {
        return SearchComponentsUseCaseImpl_Factory.newInstance(this.componentRepositoryProvider.get());
    }

    public static SearchComponentsUseCaseImpl_Factory create(final Provider<ComponentRepository> componentRepositoryProvider) {
        return new SearchComponentsUseCaseImpl_Factory(componentRepositoryProvider);
    }

    public static SearchComponentsUseCaseImpl newInstance(final ComponentRepository componentRepository) {
        return new SearchComponentsUseCaseImpl(componentRepository);
    }
}
