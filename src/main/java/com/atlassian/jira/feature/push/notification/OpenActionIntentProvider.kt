package com.atlassian.jira.feature.push.notification

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The intent that opens a notification's link, for the account with [uniqueAccountId] when known.
 */
interface OpenActionIntentProvider {
    fun getOpenActionIntent(context: Context, uri: Uri, uniqueAccountId: String?): Intent
}
