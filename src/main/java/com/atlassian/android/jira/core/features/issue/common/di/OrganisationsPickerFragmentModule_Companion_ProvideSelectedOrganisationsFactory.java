/*
 * Dagger factory that supplies the list of selected organisations by handing the picker fragment
 * from the injected provider to the companion module's provideSelectedOrganisations. get() looks
 * up the fragment only when it is called, then goes through the static
 * provideSelectedOrganisations, which wraps the module's result in a not-null check.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment;
import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class OrganisationsPickerFragmentModule_Companion_ProvideSelectedOrganisationsFactory implements Factory<List<Organisation>> {
  private final Provider<OrganisationsPickerFragment> organisationPickerFragmentProvider;

  public OrganisationsPickerFragmentModule_Companion_ProvideSelectedOrganisationsFactory(
      Provider<OrganisationsPickerFragment> organisationPickerFragmentProvider) {
    this.organisationPickerFragmentProvider = organisationPickerFragmentProvider;
  }

  @Override
  public List<Organisation> get() {
    // Each get() fetches the fragment and calls the module again, and nothing in this class caches
    // the returned list.
    return provideSelectedOrganisations(organisationPickerFragmentProvider.get());
  }

  public static OrganisationsPickerFragmentModule_Companion_ProvideSelectedOrganisationsFactory create(
      Provider<OrganisationsPickerFragment> organisationPickerFragmentProvider) {
    return new OrganisationsPickerFragmentModule_Companion_ProvideSelectedOrganisationsFactory(organisationPickerFragmentProvider);
  }

  public static List<Organisation> provideSelectedOrganisations(
      OrganisationsPickerFragment organisationPickerFragment) {
    // checkNotNullFromProvides throws if the module returns null, so callers on this path never
    // receive a null list.
    return Preconditions.checkNotNullFromProvides(OrganisationsPickerFragmentModule.Companion.provideSelectedOrganisations(organisationPickerFragment));
  }
}
