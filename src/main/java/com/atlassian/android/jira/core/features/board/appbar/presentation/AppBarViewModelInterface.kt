/*
 * Defines what the board app bar UI consumes: an observable AppBarState, one-shot app bar events,
 * and actions for picking a board, tracking, adding a column and changing media settings.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.features.board.media.MediaSettingAction
import com.atlassian.android.jira.core.features.board.media.MediaSettingScope

interface AppBarViewModelInterface {
    val appBarState: LiveData<AppBarState>
    val appBarEvents: EventLiveData<AppBarViewModel.Event>

    fun selectBoard()

    fun trackReportsOpened()

    fun trackCompleteSprintInfo()

    fun onCreateColumnClicked()

    fun updateMediaSetting(action: MediaSettingAction, scope: MediaSettingScope)
}
