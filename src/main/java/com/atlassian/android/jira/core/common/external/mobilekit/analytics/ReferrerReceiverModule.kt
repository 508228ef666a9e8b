/*
 * Dagger module that has dagger.android generate an injector for JiraReferrerReceiver, so that the
 * receiver's members can be injected.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReferrerReceiverModule {
    @ContributesAndroidInjector
    abstract fun getJiraReferrerReceiver(): JiraReferrerReceiver
}
