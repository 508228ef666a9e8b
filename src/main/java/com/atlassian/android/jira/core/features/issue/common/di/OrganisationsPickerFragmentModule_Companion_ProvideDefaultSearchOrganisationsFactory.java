/*
 * Supplies the default SearchOrganisations from four dependencies: a RestIssueClient, a
 * GenericRestClient, the OrganisationSearchParams and a SiteProvider. All four are passed to
 * OrganisationsPickerFragmentModule.Companion.provideDefaultSearchOrganisations. get() and the
 * static method share one path, and create() takes the providers in the same order as the
 * constructor.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationSearchParams;
import com.atlassian.android.jira.core.features.issue.common.field.organisations.SearchOrganisations;
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganisationsPickerFragmentModule_Companion_ProvideDefaultSearchOrganisationsFactory implements Factory<SearchOrganisations> {
  private final Provider<RestIssueClient> restClientProvider;

  private final Provider<GenericRestClient> genericRestClientProvider;

  private final Provider<OrganisationSearchParams> organisationSearchParamsProvider;

  /**
   * This field is named like its parameter, but it is a Provider of SiteProvider, so its get()
   * yields the SiteProvider itself.
   */
  private final Provider<SiteProvider> siteProvider;

  public OrganisationsPickerFragmentModule_Companion_ProvideDefaultSearchOrganisationsFactory(
      Provider<RestIssueClient> restClientProvider,
      Provider<GenericRestClient> genericRestClientProvider,
      Provider<OrganisationSearchParams> organisationSearchParamsProvider,
      Provider<SiteProvider> siteProvider) {
    this.restClientProvider = restClientProvider;
    this.genericRestClientProvider = genericRestClientProvider;
    this.organisationSearchParamsProvider = organisationSearchParamsProvider;
    this.siteProvider = siteProvider;
  }

  /**
   * All four providers are read in argument order at each call and passed straight through.
   * Nothing is cached, so each call takes fresh values from them and reruns the companion method.
   */
  @Override
  public SearchOrganisations get() {
    return provideDefaultSearchOrganisations(restClientProvider.get(), genericRestClientProvider.get(), organisationSearchParamsProvider.get(), siteProvider.get());
  }

  /**
   * Arguments must follow the constructor's order. All four Provider types differ, so a swapped
   * argument fails to compile.
   */
  public static OrganisationsPickerFragmentModule_Companion_ProvideDefaultSearchOrganisationsFactory create(
      Provider<RestIssueClient> restClientProvider,
      Provider<GenericRestClient> genericRestClientProvider,
      Provider<OrganisationSearchParams> organisationSearchParamsProvider,
      Provider<SiteProvider> siteProvider) {
    return new OrganisationsPickerFragmentModule_Companion_ProvideDefaultSearchOrganisationsFactory(restClientProvider, genericRestClientProvider, organisationSearchParamsProvider, siteProvider);
  }

  public static SearchOrganisations provideDefaultSearchOrganisations(RestIssueClient restClient,
      GenericRestClient genericRestClient, OrganisationSearchParams organisationSearchParams,
      SiteProvider siteProvider) {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(OrganisationsPickerFragmentModule.Companion.provideDefaultSearchOrganisations(restClient, genericRestClient, organisationSearchParams, siteProvider));
  }
}
