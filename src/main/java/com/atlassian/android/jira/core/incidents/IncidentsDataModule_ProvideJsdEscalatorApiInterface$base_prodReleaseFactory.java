/*
 * Supplies the JsdEscalatorApiInterface for the incidents remote layer. On each get call it takes
 * a SiteProvider and a Retrofit from its providers and hands both to IncidentsDataModule.INSTANCE,
 * which builds the interface. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.atlassian.android.jira.core.incidents;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.incidents.data.remote.JsdEscalatorApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class IncidentsDataModule_ProvideJsdEscalatorApiInterface$base_prodReleaseFactory implements Factory<JsdEscalatorApiInterface> {
  /**
   * Supplies the SiteProvider handed to the module first on each get call.
   */
  private final Provider<SiteProvider> siteProvider;

  /**
   * Supplies the Retrofit instance handed to the module second.
   */
  private final Provider<Retrofit> retrofitProvider;

  public IncidentsDataModule_ProvideJsdEscalatorApiInterface$base_prodReleaseFactory(
      Provider<SiteProvider> siteProvider, Provider<Retrofit> retrofitProvider) {
    this.siteProvider = siteProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JsdEscalatorApiInterface get() {
    // The site provider is read before the Retrofit provider, and nothing is cached, so each call
    // asks the module again.
    return provideJsdEscalatorApiInterface$base_prodRelease(siteProvider.get(), retrofitProvider.get());
  }

  public static IncidentsDataModule_ProvideJsdEscalatorApiInterface$base_prodReleaseFactory create(
      Provider<SiteProvider> siteProvider, Provider<Retrofit> retrofitProvider) {
    return new IncidentsDataModule_ProvideJsdEscalatorApiInterface$base_prodReleaseFactory(siteProvider, retrofitProvider);
  }

  /**
   * Static route for callers that already hold a SiteProvider and a Retrofit; a null result
   * throws.
   */
  public static JsdEscalatorApiInterface provideJsdEscalatorApiInterface$base_prodRelease(
      SiteProvider siteProvider, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(IncidentsDataModule.INSTANCE.provideJsdEscalatorApiInterface$base_prodRelease(siteProvider, retrofit));
  }
}
