/*
 * A Dagger factory that builds StakeholderApi from a SiteProvider and a Retrofit instance via
 * IncidentsDataModule.INSTANCE. get() resolves both providers, site first and Retrofit second, and
 * passes them in that order to the static provide method.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.impl.data.remote.StakeholderApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideStakeholderApiFactory implements Factory<StakeholderApi> {
  private final Provider<SiteProvider> siteProviderProvider;

  private final Provider<Retrofit> retrofitProvider;

  public IncidentsDataModule_ProvideStakeholderApiFactory(Provider<SiteProvider> siteProviderProvider, Provider<Retrofit> retrofitProvider) {
    this.siteProviderProvider = siteProviderProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StakeholderApi get() {
    return provideStakeholderApi(siteProviderProvider.get(), retrofitProvider.get());
  }

  public static IncidentsDataModule_ProvideStakeholderApiFactory create(Provider<SiteProvider> siteProviderProvider, Provider<Retrofit> retrofitProvider) {
    // Argument order matters: the site provider comes first and Retrofit second, matching the
    // constructor.
    return new IncidentsDataModule_ProvideStakeholderApiFactory(siteProviderProvider, retrofitProvider);
  }

  public static StakeholderApi provideStakeholderApi(SiteProvider siteProvider, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null for
    // these inputs.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideStakeholderApi(siteProvider, retrofit));
  }
}
