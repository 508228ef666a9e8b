package com.atlassian.android.jira.core.features.pvs.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the given [Fragment] as the owner for view model lookups.
 */
class ThisFragmentProducer<out T : Fragment>(private val fragment: T) : () -> T {
    /**
     * This returns the same fragment on every call and creates nothing.
     */
    override fun invoke(): T = fragment
}
