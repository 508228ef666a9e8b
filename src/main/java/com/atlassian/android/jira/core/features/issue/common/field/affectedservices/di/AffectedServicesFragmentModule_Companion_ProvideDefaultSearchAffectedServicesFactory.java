/*
 * Builds the SearchAffectedServices dependency from three injected parts: a GenericRestClient, a
 * SiteProvider and AffectedServicesSearchParams. get resolves all three providers and passes the
 * results to the module companion's provideDefaultSearchAffectedServices, which does the actual
 * assembly. create and the static provide method give the same result without or with the parts
 * already resolved.
 */
package com.atlassian.android.jira.core.features.issue.common.field.affectedservices.di;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.SearchAffectedServices;
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesSearchParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AffectedServicesFragmentModule_Companion_ProvideDefaultSearchAffectedServicesFactory implements Factory<SearchAffectedServices> {
  /**
   * The three providers are stored unresolved, so no client, site or params object is fetched
   * until get runs.
   */
  private final Provider<GenericRestClient> clientProvider;

  private final Provider<SiteProvider> siteProvider;

  private final Provider<AffectedServicesSearchParams> affectedServicesSearchParamsProvider;

  public AffectedServicesFragmentModule_Companion_ProvideDefaultSearchAffectedServicesFactory(
      Provider<GenericRestClient> clientProvider, Provider<SiteProvider> siteProvider,
      Provider<AffectedServicesSearchParams> affectedServicesSearchParamsProvider) {
    this.clientProvider = clientProvider;
    this.siteProvider = siteProvider;
    this.affectedServicesSearchParamsProvider = affectedServicesSearchParamsProvider;
  }

  @Override
  public SearchAffectedServices get() {
    // Arguments are evaluated left to right, so the client, then the site provider, then the
    // params are resolved on every call; an exception from any of them stops the call before the
    // companion method runs.
    return provideDefaultSearchAffectedServices(clientProvider.get(), siteProvider.get(), affectedServicesSearchParamsProvider.get());
  }

  public static AffectedServicesFragmentModule_Companion_ProvideDefaultSearchAffectedServicesFactory create(
      Provider<GenericRestClient> clientProvider, Provider<SiteProvider> siteProvider,
      Provider<AffectedServicesSearchParams> affectedServicesSearchParamsProvider) {
    return new AffectedServicesFragmentModule_Companion_ProvideDefaultSearchAffectedServicesFactory(clientProvider, siteProvider, affectedServicesSearchParamsProvider);
  }

  public static SearchAffectedServices provideDefaultSearchAffectedServices(
      GenericRestClient client, SiteProvider siteProvider,
      AffectedServicesSearchParams affectedServicesSearchParams) {
    // A null result from the companion method becomes a NullPointerException here, which keeps a
    // missing search implementation from being injected as null into whatever depends on it.
    return Preconditions.checkNotNullFromProvides(AffectedServicesFragmentModule.Companion.provideDefaultSearchAffectedServices(client, siteProvider, affectedServicesSearchParams));
  }
}
