/*
 * Separates the two failures the roadmap screen reports: loading the roadmap and ranking an issue.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

sealed class RoadmapError {
    object LoadRoadmapError : RoadmapError()
    object IssueRankError : RoadmapError()
}
