/*
 * Removes the notification settings fragment instance it holds when applied to a fragment
 * transaction. The caller still has to commit the transaction, because nothing here commits it.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment

internal class RemoveNotificationSettingsTransaction(
    private val notificationSettingsFragment: NotificationSettingsFragment
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.remove(notificationSettingsFragment)
    }
}
