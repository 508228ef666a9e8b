/*
 * Observable cover image app bar state, plus a way to show or hide it per scope.
 */
package com.atlassian.android.jira.core.features.board.media

import androidx.lifecycle.LiveData

interface BoardMediaSetting {
    val state: LiveData<CoverImageAppBarState>

    fun updateSetting(
        action: MediaSettingAction,
        scope: MediaSettingScope
    )
}
