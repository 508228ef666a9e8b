/*
 * Adds a notification list fragment, created with no arguments, into the main container when
 * applied to a fragment transaction.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.R

internal object AddNotificationListTransaction : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.add(R.id.mainContainer, NotificationListFragment::class.java, null)
    }
}
