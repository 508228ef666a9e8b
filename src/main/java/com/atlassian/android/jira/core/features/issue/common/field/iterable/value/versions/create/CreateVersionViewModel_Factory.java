package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import rx.Scheduler;

@ScopeMetadata
@QualifierMetadata({
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io",
    "com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main"
})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CreateVersionViewModel_Factory {
  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<CreateVersionUseCaseFactory> createVersionUseCaseFactoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private CreateVersionViewModel_Factory(Provider<JiraUserEventTracker> analyticsProvider,
      Provider<CreateVersionUseCaseFactory> createVersionUseCaseFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.createVersionUseCaseFactoryProvider = createVersionUseCaseFactoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  public CreateVersionViewModel get(BasicProject project) {
    return newInstance(analyticsProvider.get(), createVersionUseCaseFactoryProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), project);
  }

  public static CreateVersionViewModel_Factory create(
      Provider<JiraUserEventTracker> analyticsProvider,
      Provider<CreateVersionUseCaseFactory> createVersionUseCaseFactoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
    return new CreateVersionViewModel_Factory(analyticsProvider, createVersionUseCaseFactoryProvider, ioSchedulerProvider, mainSchedulerProvider);
  }

  public static CreateVersionViewModel newInstance(JiraUserEventTracker analytics,
      CreateVersionUseCaseFactory createVersionUseCaseFactory, Scheduler ioScheduler,
      Scheduler mainScheduler, BasicProject project) {
    return new CreateVersionViewModel(analytics, createVersionUseCaseFactory, ioScheduler, mainScheduler, project);
  }
}
