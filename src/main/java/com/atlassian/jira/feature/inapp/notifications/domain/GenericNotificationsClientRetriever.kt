/*
 * Declares the single step that turns an Android context and an account into that account's
 * notifications client.
 */
package com.atlassian.jira.feature.inapp.notifications.domain

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient

/**
 * The notifications client of the given account.
 */
interface GenericNotificationsClientRetriever {
    fun execute(context: Context, account: Account): NotificationsClient
}
