package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

data object SessionTimeoutNotificationType : AtlassianNotificationType {
    override val typeId: String = "SessionTimeoutNotification"
    /**
     * For example, account "abc" gives "SessionTimeoutNotification_abc", one tag per account.
     */
    internal fun getUniqueTag(accountId: String): String = "${typeId}_$accountId"
}
