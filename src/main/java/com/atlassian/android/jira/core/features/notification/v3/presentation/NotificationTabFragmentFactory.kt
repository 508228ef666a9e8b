/*
 * Creates the fragments that the notification tab hosts through constructors that take the tab
 * fragment or one of its members, since the default factory can only call no-argument
 * constructors. Any class name not listed falls back to the base factory's reflective creation.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.jira.core.features.invite.InviteFragment
import com.atlassian.android.jira.core.features.issue.common.presentation.IssuePanelFragment
import com.atlassian.android.jira.core.features.profile.ProfileTabFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.DoNotDisturbFragment
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment

/**
 * Instantiates the fragments hosted in the notification tab.
 *
 * Throws [IllegalArgumentException] if the issue panel is requested before the presenter is set.
 */
class NotificationTabFragmentFactory(private val host: NotificationTabFragment) :
    FragmentFactory() {

    /**
     * Matching is on the fully qualified class name that the fragment manager passes in, so a
     * renamed or relocated fragment class still resolves here.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            NotificationListFragment::class.java.name -> NotificationListFragment(host)
            IssuePanelFragment::class.java.name -> IssuePanelFragment(requireNotNull(host.presenter))
            InviteFragment::class.java.name -> InviteFragment(host)
            // The profile tab receives only the host's unseen notification view model, not the
            // host itself.
            ProfileTabFragment::class.java.name -> ProfileTabFragment(host.unseenNotificationViewModel)
            NotificationSettingsFragment::class.java.name -> NotificationSettingsFragment(host)
            DoNotDisturbFragment::class.java.name -> DoNotDisturbFragment(host)
            else -> return super.instantiate(classLoader, className)
        }
    }
}
