/*
 * Supplies the OrganisationSearchParams that
 * OrganisationsPickerFragmentModule.Companion.provideOrganisationSearchParams derives from the
 * OrganisationsPickerFragment in organisationPickerFragmentProvider. Its result has the same type
 * that the default-search factory in this package takes through its OrganisationSearchParams
 * provider.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationSearchParams;
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganisationsPickerFragmentModule_Companion_ProvideOrganisationSearchParamsFactory implements Factory<OrganisationSearchParams> {
  private final Provider<OrganisationsPickerFragment> organisationPickerFragmentProvider;

  public OrganisationsPickerFragmentModule_Companion_ProvideOrganisationSearchParamsFactory(
      Provider<OrganisationsPickerFragment> organisationPickerFragmentProvider) {
    this.organisationPickerFragmentProvider = organisationPickerFragmentProvider;
  }

  /**
   * The fragment is fetched each time get() runs and the params are not stored, so repeated calls
   * rerun the companion method.
   */
  @Override
  public OrganisationSearchParams get() {
    return provideOrganisationSearchParams(organisationPickerFragmentProvider.get());
  }

  public static OrganisationsPickerFragmentModule_Companion_ProvideOrganisationSearchParamsFactory create(
      Provider<OrganisationsPickerFragment> organisationPickerFragmentProvider) {
    return new OrganisationsPickerFragmentModule_Companion_ProvideOrganisationSearchParamsFactory(organisationPickerFragmentProvider);
  }

  public static OrganisationSearchParams provideOrganisationSearchParams(
      OrganisationsPickerFragment fragment) {
    // A null result throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(OrganisationsPickerFragmentModule.Companion.provideOrganisationSearchParams(fragment));
  }
}
