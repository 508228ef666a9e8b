/*
 * Fills the componentSearchViewModel field of a ComponentSearchFragment that already exists.
 * injectMembers resolves the provider and passes the value to the static
 * injectComponentSearchViewModel, which assigns the field.
 */
package com.atlassian.android.jira.core.features.search.component.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComponentSearchFragment_MembersInjector implements MembersInjector<ComponentSearchFragment> {
    private final Provider<ComponentSearchViewModel> componentSearchViewModelProvider;

    @Override
    public void injectMembers(final ComponentSearchFragment instance) {
        // The provider is asked on every injectMembers call; whether the fragment gets a shared or
        // a fresh view model depends on the provider, not on this class.
        injectComponentSearchViewModel(instance, this.componentSearchViewModelProvider.get());
    }

    public ComponentSearchFragment_MembersInjector(final Provider<ComponentSearchViewModel> componentSearchViewModelProvider) {
        this.componentSearchViewModelProvider = componentSearchViewModelProvider;
    }

    public static MembersInjector<ComponentSearchFragment> create(final Provider<ComponentSearchViewModel> componentSearchViewModelProvider) {
        return new ComponentSearchFragment_MembersInjector(componentSearchViewModelProvider);
    }

    /**
     * Assigns the field directly, so the field must stay reachable from this package, and a later
     * injection overwrites the previous value.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.component.presentation.final ComponentSearchFragment.componentSearchViewModel")
    public static void injectComponentSearchViewModel(final ComponentSearchFragment instance, final ComponentSearchViewModel componentSearchViewModel) {
        instance.componentSearchViewModel = componentSearchViewModel;
    }
}
