/*
 * Fragment factory for the settings screen's children. DoNotDisturbFragment is built with the
 * owning settings fragment as its host; every other class name goes through the default factory.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class NotificationSettingsFactory(
    private val settingsFragment: NotificationSettingsFragment
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            DoNotDisturbFragment::class.java.name -> DoNotDisturbFragment(settingsFragment)
            else -> super.instantiate(classLoader, className)
        }
    }

}
