/*
 * Shared helpers for the event trackers. getActionName works out the logged action name from the
 * track kind and the action's error. trackType maps a TrackType and an optional object and
 * container to the matching AtlassianScreenTracking context call.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianContextTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking

/**
 * Only operational events whose error is AnalyticErrorType.Error get the suffix. An action named
 * "createIssue" logs as "createIssueFailed" for OPERATIONAL, but as "createIssue" for TRACK or UI,
 * or when the error is anything else.
 */
fun AnalyticAction.getActionName(trackType: TrackType) = if (trackType == TrackType.OPERATIONAL && error is AnalyticErrorType.Error) {
    "${name}Failed"
} else {
    name
}

internal fun AtlassianScreenTracking.trackType(
    analyticObject: AnalyticObject?,
    analyticContainer: AnalyticContainer?,
    trackType: TrackType
): AtlassianContextTracking {
    // Each branch checks the same four null cases. With both present it uses the four-argument
    // overload, container first and object second. With only one present it uses the WithObject or
    // WithContainer overload, and with neither it uses the no-argument call. The when covers every
    // TrackType, so a new enum value needs a new branch here.
    return when (trackType) {
        TrackType.TRACK -> {
            if (analyticContainer != null && analyticObject != null) {
                track(analyticContainer.type, analyticContainer.id, analyticObject.type, analyticObject.id)
            } else if (analyticContainer == null && analyticObject != null) {
                trackWithObject(analyticObject.type, analyticObject.id)
            } else if (analyticContainer != null && analyticObject == null) {
                trackWithContainer(analyticContainer.type, analyticContainer.id)
            } else {
                track()
            }
        }
        TrackType.UI -> {
            if (analyticContainer != null && analyticObject != null) {
                ui(analyticContainer.type, analyticContainer.id, analyticObject.type, analyticObject.id)
            } else if (analyticContainer == null && analyticObject != null) {
                uiWithObject(analyticObject.type, analyticObject.id)
            } else if (analyticContainer != null && analyticObject == null) {
                uiWithContainer(analyticContainer.type, analyticContainer.id)
            } else {
                ui()
            }
        }
        TrackType.OPERATIONAL -> {
            if (analyticContainer != null && analyticObject != null) {
                operational(analyticContainer.type, analyticContainer.id, analyticObject.type, analyticObject.id)
            } else if (analyticContainer == null && analyticObject != null) {
                operationalWithObject(analyticObject.type, analyticObject.id)
            } else if (analyticContainer != null && analyticObject == null) {
                operationalWithContainer(analyticContainer.type, analyticContainer.id)
            } else {
                operational()
            }
        }
    }
}
