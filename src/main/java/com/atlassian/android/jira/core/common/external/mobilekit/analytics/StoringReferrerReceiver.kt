package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs

/**
 * Keeps the install referrer in the app's preferences until sign-in reports it. A broadcast
 * without a referrer leaves what is stored.
 */
class StoringReferrerReceiver(private val appPrefs: AppPrefs) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        intent.getStringExtra(JiraReferrerUseCase.REFERRER)?.let { referrer ->
            appPrefs.installReferrer().set(referrer)
        }
    }
}
