/*
 * Holds the swimlane part of the filter state: whether editing is allowed, which strategies are
 * offered and which one is chosen. The defaults are no editing, an empty list and EMPTY_SWIMLANE.
 */
package com.atlassian.android.jira.core.features.quickfilters.presentation

import com.atlassian.android.jira.core.features.board.data.EMPTY_SWIMLANE
import com.atlassian.android.jira.core.features.board.data.SwimlaneStrategy

data class SwimlaneState(
        val canEdit: Boolean = false,
        val selectableSwimlanes: List<SwimlaneStrategy> = emptyList(),
        val selectedSwimlane: SwimlaneStrategy = EMPTY_SWIMLANE
)
