/*
 * Wraps one fixed Fragment as a function that returns that same instance on each call.
 */
package com.atlassian.mobilekit.elements.share

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
