package com.atlassian.mobilekit.module.feedback

import android.content.Context
import android.content.Intent

fun Intent.putLaunchSource(source: FeedbackLaunchSource) {
    val launchSourceValue = when (source) {
        is FeedbackLaunchSource.Shake -> "shake"
        is FeedbackLaunchSource.Settings -> "settings"
        is FeedbackLaunchSource.Other -> source.type
    }
    putExtra("launch_source", launchSourceValue)
}

/**
 * An absent extra becomes Other(""), and any unknown value becomes Other. Other("shake") written
 * by putLaunchSource reads back as Shake.
 */
fun Intent.getLaunchSource(): FeedbackLaunchSource {
    val launchSourceValue = getStringExtra("launch_source") ?: ""
    return when (launchSourceValue) {
        "shake" -> FeedbackLaunchSource.Shake
        "settings" -> FeedbackLaunchSource.Settings
        else -> FeedbackLaunchSource.Other(launchSourceValue)
    }
}

internal fun Intent.putFeedbackInstanceName(feedbackModuleInstanceName: String?) {
    putExtra("feedback_instance_name", feedbackModuleInstanceName)
}

/**
 * Compares this string with each issue type's localized label. If nothing matches, it falls back
 * to Bug.
 */
fun String.toIssueType(context: Context): IssueTypeModel {
    return IssueTypeModel.values().firstOrNull {
        this == context.getText(it.labelResId)
    } ?: IssueTypeModel.Bug
}
