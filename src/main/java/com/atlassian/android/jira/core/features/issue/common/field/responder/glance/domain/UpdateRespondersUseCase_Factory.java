package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain;

import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds UpdateRespondersUseCase from the issue provider and two RxJava schedulers.
 */
public final class UpdateRespondersUseCase_Factory implements Factory<UpdateRespondersUseCase> {
  private final Provider<IssueProvider> issueProvider;

  /**
   * Both scheduler providers have the same type. Only their position distinguishes the IO one from
   * the main one.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  public UpdateRespondersUseCase_Factory(Provider<IssueProvider> issueProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.issueProvider = issueProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override
  public UpdateRespondersUseCase get() {
    return newInstance(issueProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
  }

  public static UpdateRespondersUseCase_Factory create(Provider<IssueProvider> issueProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new UpdateRespondersUseCase_Factory(issueProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static UpdateRespondersUseCase newInstance(IssueProvider issueProvider,
      Scheduler ioScheduler, Scheduler mainScheduler) {
    // Passing the schedulers in the wrong order compiles without error, so this must mirror the
    // constructor exactly.
    return new UpdateRespondersUseCase(issueProvider, ioScheduler, mainScheduler);
  }
}
