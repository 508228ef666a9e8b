/*
 * Creates `SnoozeDialogFragment` with its owning `DoNotDisturbFragment`, including after restore,
 * and leaves every other class to the default factory.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class DoNotDisturbFragmentFactory(private val fragment: DoNotDisturbFragment) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == SnoozeDialogFragment::class.java.name) {
            SnoozeDialogFragment(fragment)
        } else {
            super.instantiate(classLoader, className)
        }

}
