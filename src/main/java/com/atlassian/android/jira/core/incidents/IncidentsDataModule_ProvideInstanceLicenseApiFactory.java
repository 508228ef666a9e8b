/*
 * A Dagger factory that builds InstanceLicenseApi from a Retrofit instance through
 * IncidentsDataModule.INSTANCE. get() resolves Retrofit from its provider each time before
 * delegating.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.incidents.data.remote.InstanceLicenseApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentsDataModule_ProvideInstanceLicenseApiFactory implements Factory<InstanceLicenseApi> {
  private final Provider<Retrofit> retrofitProvider;

  public IncidentsDataModule_ProvideInstanceLicenseApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstanceLicenseApi get() {
    return provideInstanceLicenseApi(retrofitProvider.get());
  }

  public static IncidentsDataModule_ProvideInstanceLicenseApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new IncidentsDataModule_ProvideInstanceLicenseApiFactory(retrofitProvider);
  }

  public static InstanceLicenseApi provideInstanceLicenseApi(Retrofit retrofit) {
    // A null api from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideInstanceLicenseApi(retrofit));
  }
}
