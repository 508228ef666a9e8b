/*
 * Supplies NextGenCoverImages to Dagger from six providers: the board media repository, a site
 * provider, an IO scheduler, the board's BoardInfo, a logger and an environment provider.
 * Construction waits until get(), which resolves every provider once in declaration order and
 * forwards the values to newInstance. newInstance is the only call site of the NextGenCoverImages
 * constructor here, so adding a dependency means changing the fields, the constructor, create(),
 * get() and newInstance together.
 */
package com.atlassian.android.jira.core.features.board.media;

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment.EnvironmentProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.features.board.data.BoardMediaRepository;
import com.atlassian.android.jira.core.features.project.data.BoardInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NextGenCoverImages_Factory implements Factory<NextGenCoverImages> {
  private final Provider<BoardMediaRepository> repositoryProvider;

  /**
   * The field is a Provider<SiteProvider>, so calling get() on it yields a SiteProvider object,
   * which newInstance receives as site.
   */
  private final Provider<SiteProvider> siteProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<BoardInfo> boardInfoProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  /**
   * Works like the site field: resolving it gives an EnvironmentProvider, which is passed to the
   * constructor as environment.
   */
  private final Provider<EnvironmentProvider> environmentProvider;

  public NextGenCoverImages_Factory(Provider<BoardMediaRepository> repositoryProvider,
      Provider<SiteProvider> siteProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<BoardInfo> boardInfoProvider, Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    this.repositoryProvider = repositoryProvider;
    this.siteProvider = siteProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.boardInfoProvider = boardInfoProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public NextGenCoverImages get() {
    return newInstance(repositoryProvider.get(), siteProvider.get(), ioSchedulerProvider.get(), boardInfoProvider.get(), newRelicLoggerProvider.get(), environmentProvider.get());
  }

  public static NextGenCoverImages_Factory create(Provider<BoardMediaRepository> repositoryProvider,
      Provider<SiteProvider> siteProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<BoardInfo> boardInfoProvider, Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<EnvironmentProvider> environmentProvider) {
    return new NextGenCoverImages_Factory(repositoryProvider, siteProvider, ioSchedulerProvider, boardInfoProvider, newRelicLoggerProvider, environmentProvider);
  }

  /**
   * Parameters are positional and must match the constructor's order, with the repository first
   * and the environment last.
   */
  public static NextGenCoverImages newInstance(BoardMediaRepository repository, SiteProvider site,
      Scheduler ioScheduler, BoardInfo boardInfo, NewRelicLogger newRelicLogger,
      EnvironmentProvider environment) {
    return new NextGenCoverImages(repository, site, ioScheduler, boardInfo, newRelicLogger, environment);
  }
}
