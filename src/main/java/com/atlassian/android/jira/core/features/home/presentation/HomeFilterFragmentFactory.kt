/*
 * Lets the home filter's child fragment manager build FilterIssuesFragment with the
 * HomeFilterFragment as its constructor argument. All other classes go to the default factory,
 * including when fragments are restored.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment

class HomeFilterFragmentFactory(private val homeFilterFragment: HomeFilterFragment) :
    FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching is by class name, because that name is what the fragment manager passes both on
        // first add and on restore.
        return if (className == FilterIssuesFragment::class.java.name) {
            FilterIssuesFragment(homeFilterFragment)
        } else {
            super.instantiate(classLoader, className)
        }
    }
}
