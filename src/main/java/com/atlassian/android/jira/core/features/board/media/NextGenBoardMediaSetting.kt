/*
 * Exposes the current board's cover image app bar state and applies show or hide changes. While
 * the state LiveData has active observers, it subscribes on the io scheduler to the local override
 * combined with the board media metadata and posts each built state. updateSetting uses the latest
 * posted state as its snapshot. It writes the local setting, and for Global scope also the remote
 * one, rolling the local value back if the remote write fails. Success is tracked with the old and
 * new values, and failure is logged to New Relic.
 */
package com.atlassian.android.jira.core.features.board.media

import androidx.lifecycle.MutableLiveData
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLogger
import com.atlassian.android.jira.core.common.external.newrelic.NewRelicLoggingDomain
import com.atlassian.android.jira.core.features.board.data.BoardMediaMeta
import com.atlassian.android.jira.core.features.board.data.BoardMediaRepository
import com.atlassian.android.jira.core.features.board.data.BoardPermission
import com.atlassian.android.jira.core.features.board.data.LocalMediaState
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.atlassian.android.jira.core.features.project.data.BoardInfo
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Subscription

private const val EVENT_SET_BOARD_MEDIA_EANBLED_FAILED = "set_board_media_enabled"

class NextGenBoardMediaSetting @Inject constructor(
    private val repository: BoardMediaRepository,
    @Io private val ioScheduler: Scheduler,
    private val boardInfo: BoardInfo,
    private val newRelicLogger: NewRelicLogger,
    private val boardTracker: BoardTracker
) : BoardMediaSetting {

    /**
     * Uses postValue because emissions arrive on the io scheduler thread. The repository
     * subscription exists only while observers are active.
     */
    override val state: MutableLiveData<CoverImageAppBarState> = object : MutableLiveData<CoverImageAppBarState>() {

        private var subscription: Subscription? = null

        override fun onActive() {
            subscription = stateObservable(boardInfo.id)
                .subscribeOn(ioScheduler)
                .subscribe(this::postValue)
        }

        override fun onInactive() {
            subscription?.unsubscribe()
        }
    }

    private var updateSettingSubscription: Subscription? = null

    override fun updateSetting(action: MediaSettingAction, scope: MediaSettingScope) {
        // Returns without doing anything until a state has been posted. The previous isEnabled is
        // needed both for the rollback and for tracking.
        val appBarState = state.value ?: return
        val isEnabled = when (action) {
            MediaSettingAction.Show -> true
            MediaSettingAction.Hide -> false
        }

        // Cancels any update still in flight, so only the most recent request completes and
        // reports.
        updateSettingSubscription?.unsubscribe()
        updateSettingSubscription = setEnabledCompletable(appBarState, isEnabled, scope)
            .subscribeOn(ioScheduler)
            .subscribe({
                // The old value comes from the snapshot taken at call time, not from whatever
                // state is current when the write finishes.
                boardTracker.trackBoardMediaSettingUpdated(
                    boardInfo, scope, appBarState.isEnabled, isEnabled
                )
            }, { e ->
                newRelicLogger.logEvent(EVENT_SET_BOARD_MEDIA_EANBLED_FAILED)
                newRelicLogger.logException(e, NewRelicLoggingDomain.BOARD)
            })
    }

    /**
     * combineLatest emits only after both sources have emitted at least once, then again on every
     * change to either source.
     */
    private fun stateObservable(boardId: Long): Observable<CoverImageAppBarState> =
        Observable.combineLatest(
            repository.isEnabledLocal(boardId),
            repository.getBoardMedia(boardId),
            ::buildState
        )

    private fun buildState(
        isEnabledLocal: LocalMediaState,
        boardMedia: BoardMediaMeta
    ): CoverImageAppBarState {
        val isGloballyEnabled = boardMedia.isMediaEnabled
        // A local override wins over the board setting. Example: UNSET with media enabled gives
        // true, and DISABLED with media enabled gives false.
        val isEnabled = when (isEnabledLocal) {
            LocalMediaState.UNSET -> isGloballyEnabled
            LocalMediaState.ENABLED -> true
            LocalMediaState.DISABLED -> false
        }
        val canEditBoardConfig =
            boardMedia.boardPermissions.contains(BoardPermission.EditBoardConfig)

        return CoverImageAppBarState(isEnabled, canEditBoardConfig)
    }

    private fun setEnabledCompletable(
        state: CoverImageAppBarState,
        isEnabled: Boolean,
        scope: MediaSettingScope
    ): Completable {
        // The local write runs first. For Global scope the remote write starts only after the
        // local one completes.
        var completable = repository.setEnabledLocal(boardInfo.id, isEnabled)

        if (scope == MediaSettingScope.Global) {
            // On a remote failure, the snapshot's value is restored locally and the original error
            // is re-emitted, so updateSetting's error handler still logs it.
            completable = completable.andThen(repository.setEnabledRemote(boardInfo.id, isEnabled)
                .onErrorResumeNext { t ->
                    // Rollback local setting
                    repository.setEnabledLocal(boardInfo.id, state.isEnabled)
                        .andThen(Completable.error(t))
                })
        }

        return completable
    }
}
