package com.atlassian.android.jira.core.features.project.presentation;

import com.atlassian.android.common.account.model.Account;
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.MobileConfigProvider;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ProjectsPresenter_Factory implements Factory<ProjectsPresenter> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<MobileConfigProvider> mobileConfigProvider;

  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  private final Provider<JiraUserEventTracker> analyticsProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Account> accountProvider;

  private ProjectsPresenter_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Account> accountProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.mobileConfigProvider = mobileConfigProvider;
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ProjectsPresenter get() {
    return newInstance(projectRepositoryProvider.get(), mobileConfigProvider.get(), authenticatedSharedPrefsProvider.get(), analyticsProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), accountProvider.get());
  }

  public static ProjectsPresenter_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<MobileConfigProvider> mobileConfigProvider,
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider,
      Provider<JiraUserEventTracker> analyticsProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Account> accountProvider) {
    return new ProjectsPresenter_Factory(projectRepositoryProvider, mobileConfigProvider, authenticatedSharedPrefsProvider, analyticsProvider, ioSchedulerProvider, mainSchedulerProvider, accountProvider);
  }

  public static ProjectsPresenter newInstance(ProjectRepository projectRepository,
      MobileConfigProvider mobileConfigProvider, AuthenticatedSharedPrefs authenticatedSharedPrefs,
      JiraUserEventTracker analytics, Scheduler ioScheduler, Scheduler mainScheduler,
      Account account) {
    return new ProjectsPresenter(projectRepository, mobileConfigProvider, authenticatedSharedPrefs, analytics, ioScheduler, mainScheduler, account);
  }
}
