/*
 * Declares one lookup that, from an Android context and an account, returns that account's
 * NotificationSmartRepliesUseCase.
 */
package com.atlassian.jira.feature.push.notification.smartexperiences.domain

import android.content.Context
import com.atlassian.android.common.account.model.Account

/**
 * The [NotificationSmartRepliesUseCase] of the given account.
 */
interface NotificationSmartRepliesUseCaseRetriever {
    fun execute(context: Context, account: Account): NotificationSmartRepliesUseCase
}
