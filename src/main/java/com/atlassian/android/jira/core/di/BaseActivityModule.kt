package com.atlassian.android.jira.core.di

import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity

/**
 * The concrete subclass supplies each activity getter declared here.
 */
abstract class BaseActivityModule {

    abstract fun getLauncherActivity(): LauncherActivity

    abstract fun getSendIntentHandlerActivity(): SendIntentHandlerActivity

    abstract fun getLoginActivity(): LoginActivity


    abstract fun getAccountControlDeepLinkHandlerActivity(): AccountControlDeepLinkHandlerActivity
}
