/*
 * Registers four activities with Dagger Android. For each abstract method, Dagger generates an
 * injector factory keyed by the returned class. The including graph's DispatchingAndroidInjector
 * then uses that factory when the activity is injected.
 */
package com.atlassian.android.jira.core.di

import com.atlassian.android.jira.core.app.LauncherActivity
import com.atlassian.android.jira.core.features.deeplink.signup.presentation.AccountControlDeepLinkHandlerActivity
import com.atlassian.android.jira.core.features.login.LoginActivity
import com.atlassian.android.jira.core.features.presentation.SendIntentHandlerActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Each getter gives its activity an injector of its own, a subcomponent of the unauthenticated graph.
 */
@Module
internal abstract class BaseActivityModule {

    /**
     * Only the return type matters, and these methods are never called. Removing one makes
     * injecting that activity throw, because no factory exists for its class.
     */
    @ContributesAndroidInjector
    abstract fun getLauncherActivity(): LauncherActivity

    @ContributesAndroidInjector
    abstract fun getSendIntentHandlerActivity(): SendIntentHandlerActivity

    @ContributesAndroidInjector
    abstract fun getLoginActivity(): LoginActivity


    @ContributesAndroidInjector
    abstract fun getAccountControlDeepLinkHandlerActivity(): AccountControlDeepLinkHandlerActivity
}
