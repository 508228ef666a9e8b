/*
 * Builds OrganisationSearchViewModel instances from three providers: a debounce value, a
 * SearchOrganisations dependency and the list of organisations already selected. create wraps the
 * providers in a new factory. get reads each provider again on every call and passes the values to
 * newInstance, which calls the constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations;

import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class OrganisationSearchViewModel_Factory implements Factory<OrganisationSearchViewModel> {
  private final Provider<Long> debounceProvider;

  private final Provider<SearchOrganisations> searchOrganisationsProvider;

  private final Provider<List<Organisation>> initialSelectedOrganisationsProvider;

  public OrganisationSearchViewModel_Factory(Provider<Long> debounceProvider,
      Provider<SearchOrganisations> searchOrganisationsProvider,
      Provider<List<Organisation>> initialSelectedOrganisationsProvider) {
    this.debounceProvider = debounceProvider;
    this.searchOrganisationsProvider = searchOrganisationsProvider;
    this.initialSelectedOrganisationsProvider = initialSelectedOrganisationsProvider;
  }

  @Override
  public OrganisationSearchViewModel get() {
    // The providers are read in constructor order. The boxed Long from debounceProvider is unboxed
    // when passed to newInstance, so a null from that provider throws NullPointerException here.
    return newInstance(debounceProvider.get(), searchOrganisationsProvider.get(), initialSelectedOrganisationsProvider.get());
  }

  public static OrganisationSearchViewModel_Factory create(
      Provider<Long> debounceProvider, Provider<SearchOrganisations> searchOrganisationsProvider,
      Provider<List<Organisation>> initialSelectedOrganisationsProvider) {
    return new OrganisationSearchViewModel_Factory(debounceProvider, searchOrganisationsProvider, initialSelectedOrganisationsProvider);
  }

  /**
   * Static path for callers that already hold the three values and need no providers; debounce is
   * a primitive long here.
   */
  public static OrganisationSearchViewModel newInstance(long debounce,
      SearchOrganisations searchOrganisations, List<Organisation> initialSelectedOrganisations) {
    return new OrganisationSearchViewModel(debounce, searchOrganisations, initialSelectedOrganisations);
  }
}
