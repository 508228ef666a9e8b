/*
 * Fragment factory that can build VersionFilterFragment even though it has no no-argument
 * constructor, by passing the releases fragment's view model into it.
 */
package com.atlassian.android.jira.core.features.releases.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class ReleasesFragmentFactory(private val releasesFragment: ReleasesFragment) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching is by canonical name. Any other class name goes to the default FragmentFactory,
        // which needs a public no-argument constructor.
        return if (className == VersionFilterFragment::class.java.canonicalName) {
            VersionFilterFragment(releasesFragment.releasesViewModel)
        } else {
            super.instantiate(classLoader, className)
        }
    }
}
