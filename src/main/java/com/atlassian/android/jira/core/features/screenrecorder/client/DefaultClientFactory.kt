/*
 * Hands out a headless ScreenRecordingFragment as the ScreenRecordingClient, one per fragment
 * manager. It reuses the fragment already registered under the tag and otherwise adds a new one.
 * Activities use their support fragment manager and fragments use their child fragment manager, so
 * each host gets its own client.
 */
package com.atlassian.android.jira.core.features.screenrecorder.client

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes

internal object DefaultClientFactory : ScreenRecordingClient.Factory {

    private const val fragmentTag = "screen-recording-client"

    override fun get(activity: FragmentActivity, namespaces: AnalyticStackTrace, screen: AnalyticsScreenTypes): ScreenRecordingClient {
        return activity.supportFragmentManager.get(namespaces, screen)
    }

    override fun get(fragment: Fragment, namespaces: AnalyticStackTrace, screen: AnalyticsScreenTypes): ScreenRecordingClient {
        return fragment.childFragmentManager.get(namespaces, screen)
    }

    private fun FragmentManager.get(namespaces: AnalyticStackTrace, screen: AnalyticsScreenTypes): ScreenRecordingClient {
        // A fragment under this tag that is not a ScreenRecordingFragment is treated as absent.
        val instance = findFragmentByTag(fragmentTag) as? ScreenRecordingFragment
        // namespaces and screen are used only when a new fragment is created, so a reused instance
        // keeps the values it was first created with.
        return instance ?: create(namespaces, screen)
    }

    private fun FragmentManager.create(namespaces: AnalyticStackTrace, screen: AnalyticsScreenTypes): ScreenRecordingFragment {
        val instance = ScreenRecordingFragment.newInstance(namespaces, screen)
        // The commit runs synchronously, so a later findFragmentByTag call finds this instance
        // instead of adding a duplicate. It also goes through after the host's state has been
        // saved.
        beginTransaction()
            .add(instance, fragmentTag)
            .commitNowAllowingStateLoss()
        return instance
    }
}
