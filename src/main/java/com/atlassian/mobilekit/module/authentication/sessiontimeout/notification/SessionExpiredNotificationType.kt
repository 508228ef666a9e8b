package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId

import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

internal data object SessionExpiredNotificationType : AtlassianNotificationType {

    val typeId: String = "SessionExpiredNotification"

    /**
     * A unique tag built from [typeId] and the given [accountId], identifying the session expired
     * notification of that account.
     */
    internal fun getUniqueTag(accountId: RemoteAccountId): String {
        // Example: an account printing as abc gives SessionExpiredNotification_abc, keeping tags
        // distinct per account.
        return "${typeId}_$accountId"
    }
}
