/*
 * Builds BoardController instances for Dagger. The constructor only stores nineteen providers, and
 * nothing is resolved until get() runs. Each get() asks every provider for a value, in the order
 * of the constructor's parameters, and passes the results straight to newInstance, which calls the
 * BoardController constructor. The static create method wires a set of providers into a new
 * factory. Callers that already hold the objects can use newInstance to build a controller without
 * any providers. The controller receives the board fragment as one of its dependencies, and
 * BoardFragment_MembersInjector gives that fragment a controller in turn, so the two end up
 * referring to each other.
 */
package com.atlassian.android.jira.core.features.board.presentation;

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace;
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker;
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger;
import com.atlassian.android.jira.core.common.internal.presentation.UpNavigationManager;
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate;
import com.atlassian.android.jira.core.features.board.columnmanagement.delete.presentation.DeleteColumnController;
import com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation.UpdateColumnLimitController;
import com.atlassian.android.jira.core.features.board.columnmanagement.rename.presentation.RenameColumnController;
import com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation.ReorderColumnController;
import com.atlassian.android.jira.core.features.board.draganddrop.ClipDataBuilder;
import com.atlassian.android.jira.core.features.board.draganddrop.DragAndDropViewModelInterface;
import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateMediaViewModelInterface;
import com.atlassian.android.jira.core.features.board.inlinecreate.column.IssueEditor;
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue;
import com.atlassian.android.jira.core.features.pvs.ui.PvsNavController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, its get() is what is called whenever a BoardController is needed, including
 * through the controller provider handed to BoardFragment_MembersInjector.
 */
public final class BoardController_Factory implements Factory<BoardController> {
  /**
   * Asks for the board view model by its interface type, so any binding of BoardViewModelInterface
   * satisfies it, whichever concrete class sits behind it.
   */
  private final Provider<BoardViewModelInterface> boardViewModelProvider;

  private final Provider<DragAndDropViewModelInterface> dragAndDropViewModelProvider;

  /**
   * Supplies the fragment the controller works for; which fragment instance comes back is decided
   * by this provider's binding, not here.
   */
  private final Provider<BoardFragment> fragmentProvider;

  private final Provider<DeleteColumnController> deleteColumnControllerProvider;

  private final Provider<RenameColumnController> renameColumnControllerProvider;

  private final Provider<ReorderColumnController> reorderColumnControllerProvider;

  private final Provider<UpdateColumnLimitController> updateColumnLimitControllerProvider;

  private final Provider<PvsNavController> pvsNavControllerProvider;

  private final Provider<IssueEditor> issueEditorProvider;

  /**
   * Delegate is nested in BoardController, so the controller's callbacks come in from outside
   * through this provider rather than being created by the controller itself.
   */
  private final Provider<BoardController.Delegate> delegateProvider;

  private final Provider<ErrorDelegate> errorDelegateProvider;

  private final Provider<UpNavigationManager> upNavigationManagerProvider;

  private final Provider<NewRelicLogger> newRelicLoggerProvider;

  private final Provider<PreFetchIssue> fetchIssueProvider;

  private final Provider<InlineCreateMediaViewModelInterface> inlineCreateMediaViewModelProvider;

  private final Provider<DuoHelper> duoHelperProvider;

  private final Provider<AnalyticStackTrace> analyticStackTraceProvider;

  private final Provider<ClipDataBuilder> clipDataBuilderProvider;

  private final Provider<JiraUserEventTracker> trackerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never builds any
   * dependency. The nineteen parameters keep one fixed order, which create, get() and newInstance
   * all mirror.
   */
  public BoardController_Factory(
      Provider<BoardViewModelInterface> boardViewModelProvider,
      Provider<DragAndDropViewModelInterface> dragAndDropViewModelProvider,
      Provider<BoardFragment> fragmentProvider,
      Provider<DeleteColumnController> deleteColumnControllerProvider,
      Provider<RenameColumnController> renameColumnControllerProvider,
      Provider<ReorderColumnController> reorderColumnControllerProvider,
      Provider<UpdateColumnLimitController> updateColumnLimitControllerProvider,
      Provider<PvsNavController> pvsNavControllerProvider,
      Provider<IssueEditor> issueEditorProvider,
      Provider<BoardController.Delegate> delegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<PreFetchIssue> fetchIssueProvider,
      Provider<InlineCreateMediaViewModelInterface> inlineCreateMediaViewModelProvider,
      Provider<DuoHelper> duoHelperProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider,
      Provider<ClipDataBuilder> clipDataBuilderProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    // Each field is final and set once, so a factory always resolves from the providers it was
    // created with.
    this.boardViewModelProvider = boardViewModelProvider;
    this.dragAndDropViewModelProvider = dragAndDropViewModelProvider;
    this.fragmentProvider = fragmentProvider;
    this.deleteColumnControllerProvider = deleteColumnControllerProvider;
    this.renameColumnControllerProvider = renameColumnControllerProvider;
    this.reorderColumnControllerProvider = reorderColumnControllerProvider;
    this.updateColumnLimitControllerProvider = updateColumnLimitControllerProvider;
    this.pvsNavControllerProvider = pvsNavControllerProvider;
    this.issueEditorProvider = issueEditorProvider;
    this.delegateProvider = delegateProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.upNavigationManagerProvider = upNavigationManagerProvider;
    this.newRelicLoggerProvider = newRelicLoggerProvider;
    this.fetchIssueProvider = fetchIssueProvider;
    this.inlineCreateMediaViewModelProvider = inlineCreateMediaViewModelProvider;
    this.duoHelperProvider = duoHelperProvider;
    this.analyticStackTraceProvider = analyticStackTraceProvider;
    this.clipDataBuilderProvider = clipDataBuilderProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BoardController get() {
    // Every call resolves all nineteen providers afresh and returns a new BoardController; whether
    // two controllers share a dependency rests on each provider's own scoping. Java evaluates the
    // arguments left to right, so if one provider throws, the providers after it are not called
    // and no controller is built.
    return newInstance(boardViewModelProvider.get(), dragAndDropViewModelProvider.get(), fragmentProvider.get(), deleteColumnControllerProvider.get(), renameColumnControllerProvider.get(), reorderColumnControllerProvider.get(), updateColumnLimitControllerProvider.get(), pvsNavControllerProvider.get(), issueEditorProvider.get(), delegateProvider.get(), errorDelegateProvider.get(), upNavigationManagerProvider.get(), newRelicLoggerProvider.get(), fetchIssueProvider.get(), inlineCreateMediaViewModelProvider.get(), duoHelperProvider.get(), analyticStackTraceProvider.get(), clipDataBuilderProvider.get(), trackerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It checks none of them, so
   * a null provider only fails once get() calls it.
   */
  public static BoardController_Factory create(
      Provider<BoardViewModelInterface> boardViewModelProvider,
      Provider<DragAndDropViewModelInterface> dragAndDropViewModelProvider,
      Provider<BoardFragment> fragmentProvider,
      Provider<DeleteColumnController> deleteColumnControllerProvider,
      Provider<RenameColumnController> renameColumnControllerProvider,
      Provider<ReorderColumnController> reorderColumnControllerProvider,
      Provider<UpdateColumnLimitController> updateColumnLimitControllerProvider,
      Provider<PvsNavController> pvsNavControllerProvider,
      Provider<IssueEditor> issueEditorProvider,
      Provider<BoardController.Delegate> delegateProvider,
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<UpNavigationManager> upNavigationManagerProvider,
      Provider<NewRelicLogger> newRelicLoggerProvider,
      Provider<PreFetchIssue> fetchIssueProvider,
      Provider<InlineCreateMediaViewModelInterface> inlineCreateMediaViewModelProvider,
      Provider<DuoHelper> duoHelperProvider,
      Provider<AnalyticStackTrace> analyticStackTraceProvider,
      Provider<ClipDataBuilder> clipDataBuilderProvider,
      Provider<JiraUserEventTracker> trackerProvider) {
    return new BoardController_Factory(boardViewModelProvider, dragAndDropViewModelProvider, fragmentProvider, deleteColumnControllerProvider, renameColumnControllerProvider, reorderColumnControllerProvider, updateColumnLimitControllerProvider, pvsNavControllerProvider, issueEditorProvider, delegateProvider, errorDelegateProvider, upNavigationManagerProvider, newRelicLoggerProvider, fetchIssueProvider, inlineCreateMediaViewModelProvider, duoHelperProvider, analyticStackTraceProvider, clipDataBuilderProvider, trackerProvider);
  }

  /**
   * Builds a controller from ready instances and bypasses the providers entirely; callers such as
   * get() or tests must pass the arguments in constructor order. No two parameters share a type
   * here, unlike the pair of Scheduler arguments in BoardViewModel_Factory.
   */
  public static BoardController newInstance(BoardViewModelInterface boardViewModel,
      DragAndDropViewModelInterface dragAndDropViewModel, BoardFragment fragment,
      DeleteColumnController deleteColumnController,
      RenameColumnController renameColumnController,
      ReorderColumnController reorderColumnController,
      UpdateColumnLimitController updateColumnLimitController, PvsNavController pvsNavController,
      IssueEditor issueEditor, BoardController.Delegate delegate, ErrorDelegate errorDelegate,
      UpNavigationManager upNavigationManager, NewRelicLogger newRelicLogger,
      PreFetchIssue fetchIssue, InlineCreateMediaViewModelInterface inlineCreateMediaViewModel,
      DuoHelper duoHelper, AnalyticStackTrace analyticStackTrace, ClipDataBuilder clipDataBuilder,
      JiraUserEventTracker tracker) {
    return new BoardController(boardViewModel, dragAndDropViewModel, fragment, deleteColumnController, renameColumnController, reorderColumnController, updateColumnLimitController, pvsNavController, issueEditor, delegate, errorDelegate, upNavigationManager, newRelicLogger, fetchIssue, inlineCreateMediaViewModel, duoHelper, analyticStackTrace, clipDataBuilder, tracker);
  }
}
