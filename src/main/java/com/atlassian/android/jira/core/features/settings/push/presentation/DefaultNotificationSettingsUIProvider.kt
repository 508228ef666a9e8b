package com.atlassian.android.jira.core.features.settings.push.presentation

import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.jira.feature.settings.push.presentation.NotificationSettingsUIProvider
import javax.inject.Inject

/**
 * The notification settings screen, which reports its back and do-not-disturb navigation to the
 * host's delegate. The screen always shows its up button and no done button, and tracks itself
 * under its own screen type.
 */
class DefaultNotificationSettingsUIProvider @Inject constructor() : NotificationSettingsUIProvider {

    override val fragmentClass: Class<out Fragment> = NotificationSettingsFragment::class.java

    override fun instantiateFragment(
        delegate: NotificationSettingsDelegate,
        canGoBack: Boolean,
        withDoneButton: Boolean,
        screenType: AnalyticsScreenTypes,
    ): Fragment = NotificationSettingsFragment(delegate)
}
