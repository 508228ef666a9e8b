package com.atlassian.android.jira.core.features.board.features.presentation.view

import com.atlassian.android.jira.core.features.board.features.presentation.BoardFeatureState

interface BoardFeatureCallback {
    fun onSeeMoreClicked(state: BoardFeatureState)

    /**
     * enabling is the switch's new checked state. This is only called while the switch is not
     * locked.
     */
    fun onSwitchChecked(state: BoardFeatureState, enabling: Boolean)

    /**
     * Gets called only if the state's `isSwitchLocked` flag is true and the switch is clicked
     */
    fun onSwitchClicked(state: BoardFeatureState)

    fun onTooltipDismissed(state: BoardFeatureState)
}
