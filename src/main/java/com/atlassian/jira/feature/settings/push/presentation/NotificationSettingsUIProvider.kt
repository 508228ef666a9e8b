/*
 * Lets a host get the notification settings fragment's class, and build an instance configured by
 * a delegate, a back flag, a done-button flag and an analytics screen type, without depending on
 * the concrete fragment.
 */
package com.atlassian.jira.feature.settings.push.presentation

import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsDelegate
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

/**
 * Builds the notification settings screen for a host that handles its navigation.
 */
interface NotificationSettingsUIProvider {

    val fragmentClass: Class<out Fragment>

    fun instantiateFragment(
        delegate: NotificationSettingsDelegate,
        canGoBack: Boolean,
        withDoneButton: Boolean,
        screenType: AnalyticsScreenTypes,
    ): Fragment
}
