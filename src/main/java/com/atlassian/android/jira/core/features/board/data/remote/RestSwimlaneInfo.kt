/*
 * Gathers the current swimlane strategy string, the valid strategies, a canEdit flag and the
 * custom swimlanes, which may be null.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestSwimlaneInfo(
        val swimlaneStrategy: String,
        val validStrategies: List<RestSwimlaneStrategy>,
        val canEdit: Boolean,
        val swimlanes: List<RestCustomSwimlane>?
)
