/*
 * When run, resets the fragment's counter before asking its delegate to open About.
 */
package com.atlassian.android.jira.core.features.settings.general.presentation

internal class AboutSelectedRunnable(private val settingsFragment: SettingsFragment) : Runnable {
    override fun run() {
        settingsFragment.counter.reset()
        settingsFragment.delegate.openAbout()
    }
}
