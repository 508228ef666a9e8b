/*
 * Chooses the cover image setting by board type: next-gen boards get an instance from the
 * provider, and all other boards get the unsupported object.
 */
package com.atlassian.android.jira.core.features.board.media

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import javax.inject.Inject
import javax.inject.Provider

internal class BoardMediaSettingFactory @Inject constructor(
    private val boardInfo: BoardInfo,
    private val provider: Provider<NextGenBoardMediaSetting>
) {
    fun create(): BoardMediaSetting = when (boardInfo.isNextGen) {
        true -> provider.get()
        false -> UnsupportedBoardMediaSetting
    }
}
