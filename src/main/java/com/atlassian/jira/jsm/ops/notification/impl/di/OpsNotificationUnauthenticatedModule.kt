/*
 * Binds the account-independent parts of operations notifications into the graph. The tracker
 * interface resolves to its injected implementation. One handler of push intents is built from the
 * app-theme context, the account repository and the action helper retriever, and is added to the
 * set of message handlers.
 */
package com.atlassian.jira.jsm.ops.notification.impl.di

import android.content.Context
import android.content.Intent
import com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.jsm.ops.notification.OpsNotificationActionHelperRetriever
import com.atlassian.jira.jsm.ops.notification.analytics.OpsNotificationUnauthenticatedAnalyticsTracker
import com.atlassian.jira.jsm.ops.notification.impl.analytics.OpsNotificationUnauthenticatedAnalyticsTrackerImpl
import com.atlassian.jira.jsm.ops.notification.impl.presentation.OpsNotificationHandler
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * Operations notifications outside any account: the handler of their actions and the tracking of
 * opened notifications.
 */
@Module
internal abstract class OpsNotificationUnauthenticatedModule {

    /**
     * Companion functions act as static providers, so the abstract module never needs an instance.
     */
    companion object {

        @Provides
        fun provideNotificationAnalyticsTracker(
            impl: OpsNotificationUnauthenticatedAnalyticsTrackerImpl
        ): OpsNotificationUnauthenticatedAnalyticsTracker = impl

        /**
         * Singleton keeps one handler per component, and IntoSet places it beside any other
         * handlers in the set, so it has to turn away intents not meant for it.
         */
        @Provides
        @Singleton
        @IntoSet
        fun provideOpsNotificationHandler(
            @DefaultAppTheme context: Context,
            accountRepository: AccountRepository,
            opsNotificationActionHelperRetriever: OpsNotificationActionHelperRetriever
        ): MessageHandler<Intent> = OpsNotificationHandler(context, accountRepository, opsNotificationActionHelperRetriever)
    }
}
