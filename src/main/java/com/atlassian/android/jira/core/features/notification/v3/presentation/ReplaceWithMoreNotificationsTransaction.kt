/*
 * Shows a nested notification list for the given path in the main container and records a back
 * stack entry, so popping returns to the previous list.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.R

internal class ReplaceWithMoreNotificationsTransaction(
    private val path: Array<String>
) : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        // Set before replace, because animations apply only to operations added after this call.
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left,
            R.anim.slide_in_left, R.anim.slide_out_right)
        transaction.replace(
            R.id.mainContainer, NotificationListFragment::class.java,
            NotificationListFragment.buildArguments(path))
        transaction.addToBackStack(null)
    }
}
