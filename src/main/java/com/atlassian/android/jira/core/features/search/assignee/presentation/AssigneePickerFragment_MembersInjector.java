/*
 * Fills the viewModel field of an AssigneePickerFragment that already exists. injectMembers asks
 * the provider for a view model and hands it to the static injectViewModel, which assigns the
 * field.
 */
package com.atlassian.android.jira.core.features.search.assignee.presentation;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssigneePickerFragment_MembersInjector implements MembersInjector<AssigneePickerFragment> {
    private final Provider<AssigneePickerViewModel> viewModelProvider;

    @Override
    public void injectMembers(AssigneePickerFragment instance) {
        // The provider is asked on every injectMembers call, so injecting the same fragment twice
        // requests a view model twice.
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public AssigneePickerFragment_MembersInjector(final Provider<AssigneePickerViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<AssigneePickerFragment> create(final Provider<AssigneePickerViewModel> viewModelProvider) {
        return new AssigneePickerFragment_MembersInjector(viewModelProvider);
    }

    /**
     * Assigns the field directly rather than through a setter, so the fragment's viewModel field
     * must be reachable from this package.
     */
    @InjectedFieldSignature("com.atlassian.android.jira.core.features.search.assignee.presentation.final AssigneePickerFragment.viewModel")
    public static void injectViewModel(final AssigneePickerFragment instance, final AssigneePickerViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
