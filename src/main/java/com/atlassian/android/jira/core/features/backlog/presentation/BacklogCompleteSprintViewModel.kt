/*
 * Holds the state and status events for completing a sprint from the backlog. sprintSelected
 * fetches the completion info for one sprint on the io scheduler and delivers Loading, then
 * Content or Error, on the main scheduler. Non-error results are stored in completeSprintState
 * together with the default destination for incomplete issues, while load failures go out only as
 * an Error event. incompleteIssuesDestinationSelected changes just the destination.
 * completeBoardSprint sends the request, emits Loading and then Finished or Error, and tracks
 * analytics. resetSprintInfo empties the state, so the next selection fetches again.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.Lce
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.model.error.toErrorCollectionException
import com.atlassian.jira.infrastructure.model.error.toErrorString
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.backlog.data.BacklogRepository
import com.atlassian.android.jira.core.features.board.completesprint.board.CompleteSprintState
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.SprintIdentifier

import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.SerialSubscription

/**
 * Every repository call pairs the given sprint id with boardInfo.id, so one instance only ever
 * works on a single board.
 */
class BacklogCompleteSprintViewModel @Inject constructor(
private val boardInfo: BoardInfo,
private val backlogRepository: BacklogRepository,
private val analytics: JiraUserEventTracker,
@param:Io private val ioScheduler: Scheduler,
@param:Main private val mainScheduler: Scheduler
) : ViewModel(), BacklogCompletedSprintInterface {

  /**
   * Carries statuses that are dispatched rather than stored: failed info loads, and each
   * completion request's Loading, Finished or Error.
   */
  override val completeSprintEvents: EventLiveData<CompleteSprintStatus> = createEvent()
  /**
   * Null until the first non-error load result arrives, and null again after resetSprintInfo.
   */
  private val _completeSprintState = MutableLiveData<CompleteSprintState>()

  /**
   * Collects completion-request subscriptions; a new request does not cancel an earlier one, and
   * all are cleared in onCleared.
   */
  private var subscriptions = CompositeSubscription()

  /**
   * Setting a new load here unsubscribes the previous one, so when sprints are switched quickly
   * only the latest load can still write to the state.
   */
  private val sprintInfoSubscription = SerialSubscription()

  override val completeSprintState: LiveData<CompleteSprintState> = _completeSprintState

  /**
   * Stops both the pending info load and any completion requests, so no result is written after
   * the ViewModel is cleared.
   */
  override fun onCleared() {
    sprintInfoSubscription.unsubscribe()
    subscriptions.clear()
  }

  /**
   * The early return needs a non-null state whose selectedSprint equals this sprint; any other
   * sprint, or a state emptied by resetSprintInfo, starts a new fetch.
   */
  override fun sprintSelected(sprint: SprintIdentifier) {
    // The information has already been loaded
    if (_completeSprintState.value != null && _completeSprintState.value?.selectedSprint == sprint) return

    // startWith puts Loading into the state before the request returns, and onErrorReturn turns a
    // failure into an Error item, so the stream ends normally and the single-lambda subscribe
    // never sees an error. If sprint B fails after A was loaded, the state keeps B's Loading value
    // and only the event reports the failure.
    sprintInfoSubscription.set(backlogRepository
        .getCompleteSprintInfo(sprint.id, boardInfo.id)
        .toObservable()
        .map<Lce<CompleteSprintInfo>> { Lce.Content(it) }
        .startWith(Lce.Loading)
        .onErrorReturn { error -> Lce.Error(error) }
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe { info ->
          if (info is Lce.Error) {
            // An error occurred whilst retrieving the information required to complete the sprint
            val errorText: String = info.cause
                .toErrorCollectionException()
                .toErrorString() ?: info.cause.localizedMessage

            // The message comes from the error collection when one can be built, otherwise from
            // the throwable's localized message.
            dispatch(completeSprintEvents, data = CompleteSprintStatus.Error(errorText))
          } else {
            // Both Loading and Content pass through here, and each time the destination is reset
            // to whatever default the info value carries.
            _completeSprintState.updateOrIntializeValue(
                selectedSprint = sprint,
                sprintInfo = info,
                selectedDestination = info.value?.defaultIncompleteIssueDestination
            )
          }
        })
  }

  /**
   * Changes only the destination and keeps the loaded sprint and its info.
   */
  override fun incompleteIssuesDestinationSelected(dest: SprintIdentifier) =
      _completeSprintState.update { it.copy(selectedDestination = dest) }

  /**
   * Loading is dispatched synchronously before the request is subscribed, so the progress dialog
   * appears at once.
   */
  override fun completeBoardSprint(
    id: Long,
    incompleteIssueDestination: Long
  ) {
    dispatch(completeSprintEvents, CompleteSprintStatus.Loading)
    subscriptions += backlogRepository
        .completeSprint(id, boardInfo.id, incompleteIssueDestination)
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(
            {
              // A user event marks the sprint as completed before Finished triggers the backlog
              // refresh.
              analytics.trackEvent(
                  screen = AnalyticsScreenTypes.Backlog,
                  action = AnalyticAction.Completed(AnalyticSubject.SPRINT)
              )
              dispatch(completeSprintEvents, CompleteSprintStatus.Finished)
            },
            {
              // Failures are tracked as an operational event carrying the error type, then
              // reported with the same message fallback used for load errors.
              analytics.trackOperationalEvent(
                  screen = AnalyticsScreenTypes.Backlog,
                  action = AnalyticAction.Completed(
                      AnalyticSubject.SPRINT,
                      error = it.analyticErrorType()
                  )
              )
              val errorText: String = it
                  .toErrorCollectionException()
                  .toErrorString() ?: it.localizedMessage

              dispatch(completeSprintEvents, data = CompleteSprintStatus.Error(errorText))
            }
        )
  }

  /**
   * After this, sprintSelected with the same sprint fetches again, because its early return needs
   * a non-null state.
   */
  override fun resetSprintInfo() {
    _completeSprintState.value = null
  }

  /**
   * Builds a new state when there is none, or copies the existing one. In both branches the first
   * argument is an empty list, so that field never keeps an earlier value.
   */
  private fun MutableLiveData<CompleteSprintState>.updateOrIntializeValue(
    selectedSprint: SprintIdentifier,
    sprintInfo: Lce<CompleteSprintInfo>,
    selectedDestination: SprintIdentifier?
  ) {
    // requireNotNull is needed because value is a Java getter, so Kotlin cannot smart-cast it
    // after the null check.
    value = if (this.value == null) {
      CompleteSprintState(emptyList(), selectedSprint, sprintInfo, selectedDestination)
    } else {
      requireNotNull(this.value).copy(emptyList(), selectedSprint, sprintInfo, selectedDestination)
    }
  }
}
