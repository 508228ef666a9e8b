/*
 * Lets the fragment manager build FilterIssuesFragment with the HomeFilterFragment passed to its
 * constructor; any other class name falls back to the default FragmentFactory instantiation.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesFragment

internal class HomeFilterFragmentFactory(
    private val homeFilterFragment: HomeFilterFragment
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            FilterIssuesFragment::class.java.name -> FilterIssuesFragment(homeFilterFragment)
            else -> super.instantiate(classLoader, className)
        }
    }
}
