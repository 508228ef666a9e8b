/*
 * Creates DefaultGetProjectSettingsAndAvatars from a ProjectRepository and an IO Scheduler. get
 * resolves both providers on each call and passes them to newInstance, which calls the constructor
 * directly. create builds the factory from the same two providers, in the same order as the
 * constructor.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit;

import com.atlassian.android.jira.core.features.project.data.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DefaultGetProjectSettingsAndAvatars_Factory implements Factory<DefaultGetProjectSettingsAndAvatars> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DefaultGetProjectSettingsAndAvatars_Factory(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public DefaultGetProjectSettingsAndAvatars get() {
    // Providers are read here rather than in the constructor, so dependencies are resolved only
    // when an instance is requested, and again on every request.
    return newInstance(projectRepositoryProvider.get(), ioSchedulerProvider.get());
  }

  public static DefaultGetProjectSettingsAndAvatars_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DefaultGetProjectSettingsAndAvatars_Factory(projectRepositoryProvider, ioSchedulerProvider);
  }

  public static DefaultGetProjectSettingsAndAvatars newInstance(
      ProjectRepository projectRepository, Scheduler ioScheduler) {
    return new DefaultGetProjectSettingsAndAvatars(projectRepository, ioScheduler);
  }
}
