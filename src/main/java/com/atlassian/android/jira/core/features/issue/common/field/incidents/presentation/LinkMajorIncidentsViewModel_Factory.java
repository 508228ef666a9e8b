/*
 * Creates LinkMajorIncidentsViewModel objects for Dagger from an IncidentsRepository provider and
 * two rx Scheduler providers. get reads the repository, I/O scheduler and main scheduler providers
 * in that order. It hands the values to newInstance, which passes them to the constructor in the
 * same order. create makes a new factory on every call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation;

import com.atlassian.android.jira.core.incidents.data.IncidentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class LinkMajorIncidentsViewModel_Factory
    implements Factory<LinkMajorIncidentsViewModel> {
  private final Provider<IncidentsRepository> incidentsRepositoryProvider;

  /**
   * Both scheduler fields have the type Provider<Scheduler>, so the compiler cannot catch the two
   * being swapped. Only their position in create and in the constructor decides which one is used
   * as the I/O scheduler and which as the main scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public LinkMajorIncidentsViewModel_Factory(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.incidentsRepositoryProvider = incidentsRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public LinkMajorIncidentsViewModel get() {
    return newInstance(incidentsRepositoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static LinkMajorIncidentsViewModel_Factory create(
      Provider<IncidentsRepository> incidentsRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new LinkMajorIncidentsViewModel_Factory(incidentsRepositoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static LinkMajorIncidentsViewModel newInstance(IncidentsRepository incidentsRepository,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    return new LinkMajorIncidentsViewModel(incidentsRepository, ioScheduler, mainScheduler);
  }
}
