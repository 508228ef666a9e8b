/*
 * Extension functions that report attachment-menu clicks to the Jira user event tracker as UI
 * click events on a button subject. The attach-media event carries the chosen attachment type as a
 * string attribute. That string comes from the AttachmentType value through an exhaustive when,
 * while the inline-create event sends no attributes. The JvmName annotation fixes the Java-facing
 * class name of these top-level functions.
 */
@file:JvmName("JiraUserEventTrackerExt")

package com.atlassian.android.jira.core.features.issue.media

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

/**
 * Attribute key under which the attach-media event sends the chosen attachment type.
 */
private const val ATTR_ATTACHMENT_TYPE = "attachmentType"
private const val ATTACH_MEDIA_BUTTON_SUBJECT_ID = "attachMediaButton"
private const val MEDIA_INLINE_CREATE_BUTTON = "mediaCreateInlineButton"

private const val ATTACH_PHOTO = "photo"
private const val ATTACH_VIDEO = "video"
private const val ATTACH_FILE = "file"
private const val ATTACH_SCREEN_RECORDING = "screenRecording"

fun JiraUserEventTracker.trackAttachMediaButtonClicked(
    screen: AnalyticsScreenTypes,
    attachmentType: AttachmentType
) = trackUIEvent(
    screen = screen,
    action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
    attributes = mapOf(ATTR_ATTACHMENT_TYPE to attachmentType.getAttributeValue()),
    subjectId = ATTACH_MEDIA_BUTTON_SUBJECT_ID
)

fun JiraUserEventTracker.trackMediaInlineCreateClicked(
    screen: AnalyticsScreenTypes
) = trackUIEvent(
    screen = screen,
    action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
    subjectId = MEDIA_INLINE_CREATE_BUTTON
)

/**
 * The when has no else branch, so every new AttachmentType value needs its own string here before
 * the code compiles.
 */
private fun AttachmentType.getAttributeValue() = when (this) {
    AttachmentType.Photo -> ATTACH_PHOTO
    AttachmentType.Video -> ATTACH_VIDEO
    AttachmentType.File -> ATTACH_FILE
    AttachmentType.ScreenRecording -> ATTACH_SCREEN_RECORDING
}
