/*
 * Declares a single call, execute, that takes an Android context and an account and returns that
 * account's message helper.
 */
package com.atlassian.jira.jsm.ops.notification

import android.content.Context
import com.atlassian.android.common.account.model.Account

/**
 * The [OpsNotificationMessageHelper] of the given account.
 */
interface OpsNotificationMessageHelperRetriever {
    fun execute(context: Context, account: Account): OpsNotificationMessageHelper
}
