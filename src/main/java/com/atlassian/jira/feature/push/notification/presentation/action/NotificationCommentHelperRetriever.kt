/*
 * Declares one lookup that, given an Android context and an account, returns that account's
 * NotificationCommentHelper.
 */
package com.atlassian.jira.feature.push.notification.presentation.action

import android.content.Context
import com.atlassian.android.common.account.model.Account

/**
 * The [NotificationCommentHelper] of the given account.
 */
interface NotificationCommentHelperRetriever {
    fun execute(context: Context, account: Account): NotificationCommentHelper
}
