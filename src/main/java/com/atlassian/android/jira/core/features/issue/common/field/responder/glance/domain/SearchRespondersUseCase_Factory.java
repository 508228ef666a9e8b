package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds SearchRespondersUseCase from a REST client, the site provider and two RxJava schedulers.
 */
public final class SearchRespondersUseCase_Factory implements Factory<SearchRespondersUseCase> {
  private final Provider<GenericRestClient> genericClientProvider;

  private final Provider<SiteProvider> siteProvider;

  /**
   * ioSchedulerProvider and mainSchedulerProvider share the type Provider<Scheduler>, so they are
   * told apart only by position.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public SearchRespondersUseCase_Factory(Provider<GenericRestClient> genericClientProvider,
      Provider<SiteProvider> siteProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider) {
    this.genericClientProvider = genericClientProvider;
    this.siteProvider = siteProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public SearchRespondersUseCase get() {
    return newInstance(genericClientProvider.get(), siteProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static SearchRespondersUseCase_Factory create(
      Provider<GenericRestClient> genericClientProvider, Provider<SiteProvider> siteProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new SearchRespondersUseCase_Factory(genericClientProvider, siteProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static SearchRespondersUseCase newInstance(GenericRestClient genericClient,
      SiteProvider siteProvider, Scheduler ioScheduler, Scheduler mainScheduler) {
    // Swapping ioScheduler and mainScheduler would still compile but give the use case the wrong
    // threads. Keep this order in step with the constructor.
    return new SearchRespondersUseCase(genericClient, siteProvider, ioScheduler, mainScheduler);
  }
}
