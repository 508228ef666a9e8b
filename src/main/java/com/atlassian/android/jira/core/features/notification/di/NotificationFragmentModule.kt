/*
 * Dagger module for the notification list fragment's injector. It lets the fragment itself act as
 * the invite bottom sheet's listener. It tags the next screen's analytics with the Notifications
 * screen namespace. It also builds a ViewModelProvider scoped to that fragment from the shared
 * ViewModelFactory.
 */
package com.atlassian.android.jira.core.features.notification.di

import androidx.lifecycle.ViewModelProvider

import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.ForNextScreen
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.invite.InviteUserToProductBottomSheet
import com.atlassian.android.jira.core.features.notification.v3.presentation.NotificationListFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class NotificationFragmentModule {
    /**
     * Binds rather than provides, so any request for an InviteProductListener in this graph
     * receives the injected NotificationListFragment instance itself.
     */
    @Binds
    abstract fun bindListener(fragment: NotificationListFragment): InviteUserToProductBottomSheet.InviteProductListener

    companion object {
        @Provides
        @ForNextScreen
        fun provideAnalyticNamespaceStackTrace(): AnalyticStackTrace =
            AnalyticStackTrace(AnalyticNamespace.AnalyticScreenNamespace(AnalyticsScreenTypes.Notifications))

        @Provides
        fun provideViewModelProvider(fragment: NotificationListFragment, factory: ViewModelFactory): ViewModelProvider =
            ViewModelProvider(fragment, factory)
    }
}
