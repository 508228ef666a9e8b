package com.atlassian.jira.infrastructure.account

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The screens of signing in: where to sign in, and where to land afterwards.
 */
interface LoginNavigation {

    /**
     * Whether the screen users land on after signing in was created at least once in this process.
     */
    val createdAtLeastOneTime: Boolean

    fun postLoginIntent(context: Context): Intent

    fun getLoginIntent(
        context: Context,
        destIntent: Intent,
        gslEnabled: Boolean,
        forcedInstance: Uri?
    ): Intent
}
