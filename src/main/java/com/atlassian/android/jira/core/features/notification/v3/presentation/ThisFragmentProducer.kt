/*
 * Returns the same fragment it was built with on every call.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.Fragment

class ThisFragmentProducer<T : Fragment>(
    private val fragment: T,
) : () -> T {
    override fun invoke() = fragment
}
