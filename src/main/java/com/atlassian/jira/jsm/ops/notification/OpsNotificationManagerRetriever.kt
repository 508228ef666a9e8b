package com.atlassian.jira.jsm.ops.notification

import android.content.Context
import com.atlassian.android.common.account.model.Account

/**
 * The [OpsNotificationManager] of the given account.
 */
interface OpsNotificationManagerRetriever {
    fun execute(context: Context, account: Account): OpsNotificationManager
}
