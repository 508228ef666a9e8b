package com.atlassian.android.jira.core.features.onboarding;

import androidx.lifecycle.MutableLiveData;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker;
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository;
import com.atlassian.android.jira.core.features.project.data.ProjectRepository;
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
public final class BoardOnboardingViewModel_Factory implements Factory<BoardOnboardingViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<AppInteractionRepository> appInteractionRepositoryProvider;

  private final Provider<MutableLiveData<State>> stateProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<BoardTracker> boardTrackerProvider;

  private BoardOnboardingViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<MutableLiveData<State>> stateProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<BoardTracker> boardTrackerProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.appInteractionRepositoryProvider = appInteractionRepositoryProvider;
    this.stateProvider = stateProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.boardTrackerProvider = boardTrackerProvider;
  }

  @Override
  public BoardOnboardingViewModel get() {
    return newInstance(projectRepositoryProvider.get(), appInteractionRepositoryProvider.get(), stateProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), boardTrackerProvider.get());
  }

  public static BoardOnboardingViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AppInteractionRepository> appInteractionRepositoryProvider,
      Provider<MutableLiveData<State>> stateProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<BoardTracker> boardTrackerProvider) {
    return new BoardOnboardingViewModel_Factory(projectRepositoryProvider, appInteractionRepositoryProvider, stateProvider, ioSchedulerProvider, mainSchedulerProvider, boardTrackerProvider);
  }

  public static BoardOnboardingViewModel newInstance(ProjectRepository projectRepository,
      AppInteractionRepository appInteractionRepository, MutableLiveData<State> state,
      Scheduler ioScheduler, Scheduler mainScheduler, BoardTracker boardTracker) {
    return new BoardOnboardingViewModel(projectRepository, appInteractionRepository, state, ioScheduler, mainScheduler, boardTracker);
  }
}
