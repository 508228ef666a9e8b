/*
 * Extension functions that map feedback-module models, such as issue types, picked media and
 * launch sources, to the analytics enums and screen sources that events report.
 */
package com.atlassian.mobilekit.module.feedback.analytics

import com.atlassian.mobilekit.module.core.utils.isScreenshot
import com.atlassian.mobilekit.module.feedback.FeedbackLaunchSource
import com.atlassian.mobilekit.module.feedback.IssueTypeModel
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri

internal fun IssueTypeModel.toFeedbackType(): FeedbackType = when(this) {
    IssueTypeModel.Bug -> FeedbackType.BUG
    IssueTypeModel.HowDoI -> FeedbackType.HOW_DO_I
    IssueTypeModel.Improvement -> FeedbackType.IMPROVEMENT
}

internal fun MediaUri.toAttachmentType(): AttachmentType {
    // Order matters because the screenshot check runs first, so a screenshot image is reported as
    // SCREENSHOT, not IMAGE. The mime checks match substrings, so "image/png" gives IMAGE.
    return when {
        isScreenshot() -> AttachmentType.SCREENSHOT
        mimeType.contains("image") -> AttachmentType.IMAGE
        mimeType.contains("video") -> AttachmentType.VIDEO
        else -> AttachmentType.UNKNOWN
    }
}

internal fun FeedbackLaunchSource.toFeedbackScreenSource(): FeedbackScreenSource {
    // Other keeps its free-form type string, which becomes the reported source attribute.
    return when(this) {
        is FeedbackLaunchSource.Shake -> FeedbackScreenSource.Shake
        is FeedbackLaunchSource.Settings -> FeedbackScreenSource.Settings
        is FeedbackLaunchSource.Other -> FeedbackScreenSource.Other(type)
    }
}
