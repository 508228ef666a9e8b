/*
 * Maps domain roadmap issues to IssueLineItem rows by flattening the issue type, status and
 * metadata into plain fields.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation

import com.atlassian.android.jira.core.common.internal.data.ProgressItem
import com.atlassian.android.jira.core.features.roadmap.domain.Roadmap

/**
 * Ranking permission is passed in rather than read from the issue. It fills canRank.
 */
internal fun Roadmap.Issue.toLineItem(canRank: Boolean) = RoadmapLineItem.IssueLineItem(
    id = id,
    key = key,
    iconUrl = issueType.iconUrl,
    statusName = status.name,
    statusCategoryKey = status.category.key,
    progressItem = itemMetadata.toProgressItem(),
    canRank = canRank,
    summary = summary,
    startDate = startDate,
    endDate = endDate,
    color = color
)

/**
 * Copies the four progress counts, one field at a time, into a ProgressItem.
 */
private fun Roadmap.RoadmapItemMetadata.toProgressItem() = ProgressItem(
    done = done,
    inProgress = inProgress,
    toDo = toDo,
    unmapped = unmapped
)
