/*
 * Registers the link handlers that the deep-link dispatch activity chooses between, and builds the
 * delegate that receives them. Each abstract @Binds @IntoSet method adds one injectable dispatch
 * class to a Set<DispatchOption> multibinding. The companion's @Provides @IntoSet method adds the
 * shortcut handler, which needs the activity's extras and so cannot be bound by type alone.
 * provideDeepLinkDispatchDelegate then takes the finished set, with the activity and the event
 * tracker, and gives the delegate an array copy of it.
 */
package com.atlassian.android.jira.core.features.deeplink.di

import android.os.Bundle
import com.atlassian.android.jira.core.features.deeplink.AlertDetailsDispatch
import com.atlassian.android.jira.core.features.deeplink.AlertRulesDispatch
import com.atlassian.android.jira.core.features.deeplink.AlertsListDispatch
import com.atlassian.android.jira.core.features.deeplink.ContactMethodsDispatch
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchDelegate
import com.atlassian.android.jira.core.features.deeplink.FilterLinkDispatch
import com.atlassian.android.jira.core.features.deeplink.ForwardingRulesDispatch
import com.atlassian.android.jira.core.features.deeplink.IncidentsListDispatch
import com.atlassian.android.jira.core.features.deeplink.InviteLinkDispatch
import com.atlassian.android.jira.core.features.deeplink.IssueLinkDispatch
import com.atlassian.android.jira.core.features.deeplink.OnCallSchedulesDispatch
import com.atlassian.android.jira.core.features.deeplink.ShortcutDispatch
import com.atlassian.android.jira.core.features.deeplink.ops.OpsNotificationDispatch
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
internal abstract class DeepLinkDispatchDependenciesModule {
    @Binds
    @IntoSet
    abstract fun bindInviteLinkDispatch(dispatch: InviteLinkDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindIssueLinkDispatch(dispatch: IssueLinkDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindFilterLinkDispatch(dispatch: FilterLinkDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindOpsNotificationDispatch(dispatch: OpsNotificationDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindAlertsListDispatch(dispatch: AlertsListDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindAlertDetailsDispatch(dispatch: AlertDetailsDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindIncidentsListDispatch(dispatch: IncidentsListDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindContactMethodsDispatch(dispatch: ContactMethodsDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindAlertRulesDispatch(dispatch: AlertRulesDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindForwardingRulesDispatch(dispatch: ForwardingRulesDispatch): DispatchOption

    @Binds
    @IntoSet
    abstract fun bindOnCallSchedulesDispatch(dispatch: OnCallSchedulesDispatch): DispatchOption

    @Module
    companion object {
        @Provides
        fun provideDeepLinkDispatchDelegate(
            activity: DeepLinkDispatchActivity,
            dispatchOptions: Set<@JvmSuppressWildcards DispatchOption>,
            analytics: JiraV3EventTracker
        ): DeepLinkDispatchDelegate =
            DeepLinkDispatchDelegate(
                activity,
                dispatchOptions.toTypedArray(),
                analytics
            )

        /**
         * The extras are read from the activity's intent when this binding is provided; an intent
         * without extras yields an empty Bundle rather than null.
         */
        @Provides
        @IntoSet
        fun provideShortcutDispatch(
            activity: DeepLinkDispatchActivity,
            analytics: JiraUfoExperienceTracker
        ): DispatchOption = ShortcutDispatch(activity.intent.extras ?: Bundle(), analytics)
    }
}
