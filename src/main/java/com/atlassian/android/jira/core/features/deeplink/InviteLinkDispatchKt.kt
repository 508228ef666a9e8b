@file:JvmName("InviteLinkDispatchKt")

package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.home.HomeActivity
import javax.inject.Inject

/**
 * Path segment value for invite links. Being private, it is visible only within this file.
 */
private const val INVITE = "invite"

/**
 * Opens an invite link (first path segment "invite") on the profile, which then offers to invite
 * people. Other links are left to the next option.
 */
class InviteLinkDispatch @Inject constructor() : DispatchOption {

    override fun handleIntent(context: Context, intent: Intent): Intent? {
        val uri = requireNotNull(intent.data)
        if (uri.pathSegments.firstOrNull() != INVITE) return null
        return HomeActivity.getProfileIntent(context, AnalyticStackTrace.UNKNOWN_STACKTRACE)
            .putExtra(DispatchOption.IS_DEEP_LINK, true)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
