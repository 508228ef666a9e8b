/*
 * Fills the viewModel field of an OrganisationsPickerFragment that already exists. injectMembers
 * takes an OrganisationSearchViewModel from the provider and hands it to injectViewModel, which
 * writes the field directly.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganisationsPickerFragment_MembersInjector implements MembersInjector<OrganisationsPickerFragment> {
  private final Provider<OrganisationSearchViewModel> viewModelProvider;

  public OrganisationsPickerFragment_MembersInjector(
      Provider<OrganisationSearchViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<OrganisationsPickerFragment> create(
      Provider<OrganisationSearchViewModel> viewModelProvider) {
    return new OrganisationsPickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(OrganisationsPickerFragment instance) {
    // A view model is requested from the provider on every injection. Injecting the same fragment
    // twice replaces the field with whatever the provider returns the second time.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Direct assignment, so the viewModel field must not be private for this to compile.
   */
  @InjectedFieldSignature("com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment.viewModel")
  public static void injectViewModel(OrganisationsPickerFragment instance,
      OrganisationSearchViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
