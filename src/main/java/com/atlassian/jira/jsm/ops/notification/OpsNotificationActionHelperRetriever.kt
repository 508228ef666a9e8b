/*
 * Declares a single call, execute, that takes an Android context and an account and returns that
 * account's action helper.
 */
package com.atlassian.jira.jsm.ops.notification

import android.content.Context
import com.atlassian.android.common.account.model.Account

/**
 * The [OpsNotificationActionHelper] of the given account.
 */
interface OpsNotificationActionHelperRetriever {
    fun execute(context: Context, account: Account): OpsNotificationActionHelper
}
