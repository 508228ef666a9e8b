/*
 * Display state for one feature row: the feature, its prerequisite names, and flags for whether
 * the switch is shown, locked or on, and for extra labels or links.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

import com.atlassian.android.jira.core.features.board.features.data.BoardFeature

data class BoardFeatureState(
    val boardFeature: BoardFeature,
    val namedPrerequisites: List<String>,
    val isSupportedInMobile: Boolean,
    val isSwitchDisplayed: Boolean,
    val isSwitchLocked: Boolean,
    val isSwitchOn: Boolean,
    val isComingSoon: Boolean,
    val hasLearnMoreLink: Boolean,
    val hasRequiredFeatureTooltip: Boolean
)
