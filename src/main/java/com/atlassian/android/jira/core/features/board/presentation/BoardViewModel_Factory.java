/*
 * Builds BoardViewModel instances for Dagger from twenty-two providers that the constructor merely
 * stores. Each get() resolves every provider in parameter order and passes the results to
 * newInstance, which calls the BoardViewModel constructor; create wraps a set of providers in a
 * new factory. The view model is put together from the board-loading and swimlane use cases, two
 * RxJava schedulers, a LiveData of State, an event stream, and view models for the app bar,
 * filters, column management, sprint completion, onboarding, drag and drop and inline creation.
 * Several parameters are Impl classes, such as IssueEditorImpl, where BoardController_Factory asks
 * for types like IssueEditor.
 */
package com.atlassian.android.jira.core.features.board.presentation;

import androidx.lifecycle.MutableLiveData;

import com.atlassian.android.jira.core.arch.EventLiveData;
import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarViewModel;
import com.atlassian.android.jira.core.features.board.columnmanagement.create.presentation.CreateColumnViewModel;
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation.DeleteColumnViewModel;
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitViewModelImpl;
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnViewModelImpl;
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnViewModelImpl;
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintViewModelImpl;
import com.atlassian.android.jira.core.features.board.domain.LoadBoard;
import com.atlassian.android.jira.core.features.board.domain.State;
import com.atlassian.android.jira.core.features.board.domain.UpdateSwimlaneState;
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropViewModel;
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelImpl;
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditorImpl;
import com.atlassian.android.jira.core.features.board.media.CoverImages;
import com.atlassian.android.jira.core.features.board.presentation.groupby.GroupByFunctionProvider;
import com.atlassian.android.jira.core.features.onboarding.BoardOnboardingViewModel;
import com.atlassian.android.jira.core.features.project.data.ProjectInfo;
import com.atlassian.android.jira.core.features.quickfilters.presentation.FilterViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * As a Dagger Factory, its get() is what is called whenever a BoardViewModel is needed.
 */
public final class BoardViewModel_Factory implements Factory<BoardViewModel> {
  private final Provider<LoadBoard> loadBoardProvider;

  private final Provider<UpdateSwimlaneState> updateSwimlaneStateProvider;

  /**
   * Both scheduler providers have the same type, Provider<Scheduler>, so only their position tells
   * them apart. The compiler cannot catch a swap of the io and main schedulers in create or in the
   * constructor.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Passed to the view model as mainScheduler; which thread it targets is up to its binding.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * The State LiveData is supplied from outside rather than made by the view model, so its binding
   * decides whether other objects share the same State stream.
   */
  private final Provider<MutableLiveData<State>> stateProvider;

  /**
   * This view model receives a BoardTracker, not the JiraUserEventTracker that the controller and
   * fragment take.
   */
  private final Provider<BoardTracker> trackerProvider;

  private final Provider<AppBarViewModel> appBarViewModelProvider;

  private final Provider<FilterViewModel> filterViewModelProvider;

  private final Provider<DeleteColumnViewModel> deleteColumnViewModelProvider;

  private final Provider<RenameColumnViewModelImpl> renameColumnViewModelProvider;

  private final Provider<ReorderColumnViewModelImpl> reorderColumnViewModelProvider;

  private final Provider<UpdateColumnLimitViewModelImpl> updateColumnLimitViewModelProvider;

  private final Provider<CompleteSprintViewModelImpl> completeSprintViewModelProvider;

  /**
   * Asked for by its concrete class. BoardController_Factory takes the IssueEditor type instead,
   * so whether both get one object depends on how the two bindings resolve.
   */
  private final Provider<IssueEditorImpl> issueEditorImplProvider;

  /**
   * The event stream is typed by BoardViewModelInterface.Event, the nested type of the interface
   * the controller depends on.
   */
  private final Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider;

  private final Provider<BoardOnboardingViewModel> boardOnboardingViewModelProvider;

  private final Provider<DragAndDropViewModel> dragAndDropViewModelProvider;

  private final Provider<CreateColumnViewModel> createColumnViewModelProvider;

  private final Provider<InlineCreateMediaViewModelImpl> inlineCreateMediaViewModelProvider;

  private final Provider<CoverImages> coverImagesProvider;

  private final Provider<ProjectInfo> projectInfoProvider;

  /**
   * Despite its name, this field is a javax Provider that wraps a GroupByFunctionProvider. The
   * value it returns is what newInstance receives under the same name.
   */
  private final Provider<GroupByFunctionProvider> groupByFunctionProvider;

  /**
   * Stores the twenty-two providers without calling any of them, so creating the factory builds no
   * dependency.
   */
  public BoardViewModel_Factory(Provider<LoadBoard> loadBoardProvider,
      Provider<UpdateSwimlaneState> updateSwimlaneStateProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<MutableLiveData<State>> stateProvider, Provider<BoardTracker> trackerProvider,
      Provider<AppBarViewModel> appBarViewModelProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<DeleteColumnViewModel> deleteColumnViewModelProvider,
      Provider<RenameColumnViewModelImpl> renameColumnViewModelProvider,
      Provider<ReorderColumnViewModelImpl> reorderColumnViewModelProvider,
      Provider<UpdateColumnLimitViewModelImpl> updateColumnLimitViewModelProvider,
      Provider<CompleteSprintViewModelImpl> completeSprintViewModelProvider,
      Provider<IssueEditorImpl> issueEditorImplProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<BoardOnboardingViewModel> boardOnboardingViewModelProvider,
      Provider<DragAndDropViewModel> dragAndDropViewModelProvider,
      Provider<CreateColumnViewModel> createColumnViewModelProvider,
      Provider<InlineCreateMediaViewModelImpl> inlineCreateMediaViewModelProvider,
      Provider<CoverImages> coverImagesProvider, Provider<ProjectInfo> projectInfoProvider,
      Provider<GroupByFunctionProvider> groupByFunctionProvider) {
    // Each field is final, so the factory keeps these providers for its whole life.
    this.loadBoardProvider = loadBoardProvider;
    this.updateSwimlaneStateProvider = updateSwimlaneStateProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.stateProvider = stateProvider;
    this.trackerProvider = trackerProvider;
    this.appBarViewModelProvider = appBarViewModelProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.deleteColumnViewModelProvider = deleteColumnViewModelProvider;
    this.renameColumnViewModelProvider = renameColumnViewModelProvider;
    this.reorderColumnViewModelProvider = reorderColumnViewModelProvider;
    this.updateColumnLimitViewModelProvider = updateColumnLimitViewModelProvider;
    this.completeSprintViewModelProvider = completeSprintViewModelProvider;
    this.issueEditorImplProvider = issueEditorImplProvider;
    this.eventsProvider = eventsProvider;
    this.boardOnboardingViewModelProvider = boardOnboardingViewModelProvider;
    this.dragAndDropViewModelProvider = dragAndDropViewModelProvider;
    this.createColumnViewModelProvider = createColumnViewModelProvider;
    this.inlineCreateMediaViewModelProvider = inlineCreateMediaViewModelProvider;
    this.coverImagesProvider = coverImagesProvider;
    this.projectInfoProvider = projectInfoProvider;
    this.groupByFunctionProvider = groupByFunctionProvider;
  }

  @Override
  public BoardViewModel get() {
    // Every call resolves all providers again and returns a new BoardViewModel; sharing
    // dependencies across calls rests on each provider's scoping. Arguments are evaluated left to
    // right, so a provider that throws stops the later ones from being called, and no view model
    // is built.
    return newInstance(loadBoardProvider.get(), updateSwimlaneStateProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get(), stateProvider.get(), trackerProvider.get(), appBarViewModelProvider.get(), filterViewModelProvider.get(), deleteColumnViewModelProvider.get(), renameColumnViewModelProvider.get(), reorderColumnViewModelProvider.get(), updateColumnLimitViewModelProvider.get(), completeSprintViewModelProvider.get(), issueEditorImplProvider.get(), eventsProvider.get(), boardOnboardingViewModelProvider.get(), dragAndDropViewModelProvider.get(), createColumnViewModelProvider.get(), inlineCreateMediaViewModelProvider.get(), coverImagesProvider.get(), projectInfoProvider.get(), groupByFunctionProvider.get());
  }

  /**
   * Only wraps the providers and validates none of them, so a null provider surfaces later as a
   * failure inside get().
   */
  public static BoardViewModel_Factory create(Provider<LoadBoard> loadBoardProvider,
      Provider<UpdateSwimlaneState> updateSwimlaneStateProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<MutableLiveData<State>> stateProvider, Provider<BoardTracker> trackerProvider,
      Provider<AppBarViewModel> appBarViewModelProvider,
      Provider<FilterViewModel> filterViewModelProvider,
      Provider<DeleteColumnViewModel> deleteColumnViewModelProvider,
      Provider<RenameColumnViewModelImpl> renameColumnViewModelProvider,
      Provider<ReorderColumnViewModelImpl> reorderColumnViewModelProvider,
      Provider<UpdateColumnLimitViewModelImpl> updateColumnLimitViewModelProvider,
      Provider<CompleteSprintViewModelImpl> completeSprintViewModelProvider,
      Provider<IssueEditorImpl> issueEditorImplProvider,
      Provider<EventLiveData<BoardViewModelInterface.Event>> eventsProvider,
      Provider<BoardOnboardingViewModel> boardOnboardingViewModelProvider,
      Provider<DragAndDropViewModel> dragAndDropViewModelProvider,
      Provider<CreateColumnViewModel> createColumnViewModelProvider,
      Provider<InlineCreateMediaViewModelImpl> inlineCreateMediaViewModelProvider,
      Provider<CoverImages> coverImagesProvider, Provider<ProjectInfo> projectInfoProvider,
      Provider<GroupByFunctionProvider> groupByFunctionProvider) {
    return new BoardViewModel_Factory(loadBoardProvider, updateSwimlaneStateProvider, ioSchedulerProvider, mainSchedulerProvider, stateProvider, trackerProvider, appBarViewModelProvider, filterViewModelProvider, deleteColumnViewModelProvider, renameColumnViewModelProvider, reorderColumnViewModelProvider, updateColumnLimitViewModelProvider, completeSprintViewModelProvider, issueEditorImplProvider, eventsProvider, boardOnboardingViewModelProvider, dragAndDropViewModelProvider, createColumnViewModelProvider, inlineCreateMediaViewModelProvider, coverImagesProvider, projectInfoProvider, groupByFunctionProvider);
  }

  /**
   * Builds the view model from ready instances. The two Scheduler arguments are interchangeable to
   * the compiler, so callers must pass the io scheduler before the main one. Here
   * groupByFunctionProvider is the GroupByFunctionProvider object itself, not a javax Provider.
   */
  public static BoardViewModel newInstance(LoadBoard loadBoard,
      UpdateSwimlaneState updateSwimlaneState, Scheduler ioScheduler, Scheduler mainScheduler,
      MutableLiveData<State> stateLiveData, BoardTracker tracker, AppBarViewModel appBarViewModel,
      FilterViewModel filterViewModel, DeleteColumnViewModel deleteColumnViewModel,
      RenameColumnViewModelImpl renameColumnViewModel,
      ReorderColumnViewModelImpl reorderColumnViewModel,
      UpdateColumnLimitViewModelImpl updateColumnLimitViewModel,
      CompleteSprintViewModelImpl completeSprintViewModel, IssueEditorImpl issueEditorImpl,
      EventLiveData<BoardViewModelInterface.Event> events, BoardOnboardingViewModel boardOnboardingViewModel,
      DragAndDropViewModel dragAndDropViewModel, CreateColumnViewModel createColumnViewModel,
      InlineCreateMediaViewModelImpl inlineCreateMediaViewModel, CoverImages coverImages,
      ProjectInfo projectInfo, GroupByFunctionProvider groupByFunctionProvider) {
    return new BoardViewModel(loadBoard, updateSwimlaneState, ioScheduler, mainScheduler, stateLiveData, tracker, appBarViewModel, filterViewModel, deleteColumnViewModel, renameColumnViewModel, reorderColumnViewModel, updateColumnLimitViewModel, completeSprintViewModel, issueEditorImpl, events, boardOnboardingViewModel, dragAndDropViewModel, createColumnViewModel, inlineCreateMediaViewModel, coverImages, projectInfo, groupByFunctionProvider);
  }
}
