/*
 * Builds ProjectOverviewFragment with the settings tab fragment passed to its constructor, which
 * the default reflection-based creation cannot do. Every other class name goes to the standard
 * FragmentFactory.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class SettingsTabFragmentFactory(private val settingsTabFragment: SettingsTabFragment) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return if (className == ProjectOverviewFragment::class.java.name) {
            ProjectOverviewFragment(settingsTabFragment)
        } else {
            super.instantiate(classLoader, className)
        }
    }
}
