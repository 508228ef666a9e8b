/*
 * A no-op BoardMediaSetting: setting updates are ignored and its state LiveData never receives a
 * value.
 */
package com.atlassian.android.jira.core.features.board.media

import androidx.lifecycle.LiveData

object UnsupportedBoardMediaSetting : BoardMediaSetting {

  override fun updateSetting(action: MediaSettingAction, scope: MediaSettingScope) = Unit

  override val state: LiveData<CoverImageAppBarState> = object : LiveData<CoverImageAppBarState>() {}
}
