/*
 * Declares the single lookup that, given an Android context and an account, returns that account's
 * NotificationActionHelper; the interface has no other members.
 */
package com.atlassian.jira.feature.push.notification.presentation.action

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionHelper

/**
 * The [NotificationActionHelper] of the given account.
 */
interface NotificationActionHelperRetriever {
    fun execute(context: Context, account: Account): NotificationActionHelper
}
