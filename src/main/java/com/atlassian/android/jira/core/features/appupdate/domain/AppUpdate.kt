/*
 * Outcome of the update check: a flexible update, an immediate update with its reason, an update
 * already in progress, or nothing to offer.
 */
package com.atlassian.android.jira.core.features.appupdate.domain

import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class AppUpdate {

    data class Flexible(val info: AppUpdateInfo) : AppUpdate()

    data class Immediate(val info: AppUpdateInfo, val reason: Reason) : AppUpdate() {
        /**
         * A high Play priority takes precedence. When both the required flag and high priority
         * hold, the reason is HighPriorityUpdate.
         */
        enum class Reason {
            UpdateRequired,
            HighPriorityUpdate
        }
    }

    data class InProgress(
        val info: AppUpdateInfo,
        val isImmediateUpdate: Boolean = false
    ) : AppUpdate()

    object NotAvailable : AppUpdate()
}
