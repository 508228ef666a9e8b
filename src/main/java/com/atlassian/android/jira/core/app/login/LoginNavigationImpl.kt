/*
 * Connects the account layer's LoginNavigation to the app's screens. Each member forwards to
 * MainActivity or LoginActivity, so the flag and the intents come straight from those classes.
 */
package com.atlassian.android.jira.core.app.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.jira.infrastructure.account.LoginNavigation
import javax.inject.Inject

class LoginNavigationImpl @Inject constructor() : LoginNavigation {

    /**
     * This is read again on each access rather than stored, so it follows MainActivity's current
     * value.
     */
    override val createdAtLeastOneTime: Boolean get() = MainActivity.createdAtLeastOneTime

    override fun postLoginIntent(context: Context): Intent = MainActivity.getIntent(context)

    /**
     * All four arguments pass through unchanged, and forcedInstance may be null.
     */
    override fun getLoginIntent(
        context: Context,
        destIntent: Intent,
        gslEnabled: Boolean,
        forcedInstance: Uri?
    ): Intent = LoginActivity.getIntentForLogin(context, destIntent, gslEnabled, forcedInstance)
}
