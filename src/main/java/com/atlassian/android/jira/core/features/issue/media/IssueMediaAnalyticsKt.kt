/*
 * Adds an analytics helper to the Jira tracker that records one UI event per picked media item.
 * Each event is marked as a media selection, carries the filesPicked subject ID and includes the
 * item's MIME type.
 */
package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

private const val ATTR_MIME_TYPE = "mimeType"

private const val FILES_PICKED_SUBJECT_ID = "filesPicked"

fun JiraUserEventTracker.trackFilesPicked(
    screen: AnalyticsScreenTypes,
    mediaUploadItems: List<MediaUploadItem>,
    projectId: Long?,
    analyticObject: AnalyticObject? = null
) {
    // Five picked files yield five separate events, and an empty list records none.
    mediaUploadItems.forEach { mediaItem ->
        trackUIEvent(
            screen = screen,
            action = AnalyticAction.Selected(AnalyticSubject.MEDIA),
            analyticObject = analyticObject,
            container = projectId?.let { AnalyticContainer.Project(it) },
            attributes = mapOf(ATTR_MIME_TYPE to mediaItem.mimeType.orEmpty()),
            subjectId = FILES_PICKED_SUBJECT_ID
        )
    }
}
