/*
 * Creates DefaultUpdateProjectSettings from a ProjectRepository and an IO Scheduler. get reads
 * both providers per call and hands the values to newInstance, which invokes the constructor. The
 * static create is an alternative to the public constructor, taking the same two providers.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultUpdateProjectSettings_Factory implements Factory<DefaultUpdateProjectSettings> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DefaultUpdateProjectSettings_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DefaultUpdateProjectSettings get() {
    // The repository goes first and the scheduler second, matching the
    // DefaultUpdateProjectSettings constructor.
    return newInstance(projectRepositoryProvider.get(), ioSchedulerProvider.get());
  }

  public static DefaultUpdateProjectSettings_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DefaultUpdateProjectSettings_Factory(projectRepositoryProvider, ioSchedulerProvider);
  }

  public static DefaultUpdateProjectSettings newInstance(ProjectRepository projectRepository,
      Scheduler ioScheduler) {
    return new DefaultUpdateProjectSettings(projectRepository, ioScheduler);
  }
}
