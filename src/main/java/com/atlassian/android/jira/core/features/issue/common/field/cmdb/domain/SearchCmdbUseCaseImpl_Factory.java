/*
 * Creates SearchCmdbUseCaseImpl objects from four providers: a REST client, a site provider and
 * two schedulers. Each get() call asks every provider for a value and builds a new instance, so
 * any sharing depends on how those providers are scoped.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SearchCmdbUseCaseImpl_Factory implements Factory<SearchCmdbUseCaseImpl> {
  private final Provider<GenericRestClient> genericClientProvider;

  private final Provider<SiteProvider> siteProvider;

  /**
   * Both scheduler providers have the same type, so only position tells them apart; the io
   * scheduler goes third and the main scheduler fourth in every constructor and call here, and
   * swapping them would still compile.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public SearchCmdbUseCaseImpl_Factory(Provider<GenericRestClient> genericClientProvider,
      Provider<SiteProvider> siteProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.genericClientProvider = genericClientProvider;
    this.siteProvider = siteProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SearchCmdbUseCaseImpl get() {
    return newInstance(genericClientProvider.get(), siteProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static SearchCmdbUseCaseImpl_Factory create(
      Provider<GenericRestClient> genericClientProvider, Provider<SiteProvider> siteProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new SearchCmdbUseCaseImpl_Factory(genericClientProvider, siteProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  /**
   * Builds the instance directly from values already in hand, in the same argument order as the
   * constructor.
   */
  public static SearchCmdbUseCaseImpl newInstance(GenericRestClient genericClient,
      SiteProvider siteProvider, Scheduler ioScheduler, Scheduler mainScheduler) {
    return new SearchCmdbUseCaseImpl(genericClient, siteProvider, ioScheduler, mainScheduler);
  }
}
