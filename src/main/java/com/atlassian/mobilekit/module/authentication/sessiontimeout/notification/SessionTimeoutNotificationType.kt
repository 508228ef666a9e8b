/*
 * Identifies session timeout notifications by a fixed type id and derives a separate tag for each
 * account.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.base.contract.AtlassianNotificationType

data object SessionTimeoutNotificationType : AtlassianNotificationType {
    val typeId: String = "SessionTimeoutNotification"
    /**
     * For example, an account id whose string form is abc yields SessionTimeoutNotification_abc.
     */
    internal fun getUniqueTag(accountId: RemoteAccountId): String = "${typeId}_$accountId"
}
