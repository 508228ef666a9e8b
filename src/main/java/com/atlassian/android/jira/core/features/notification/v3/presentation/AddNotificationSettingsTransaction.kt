/*
 * Adds the notification settings fragment with the given arguments, which may be null, under a
 * fixed tag and with no container view, so it is found by that tag rather than by a view id.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.atlassian.android.jira.core.features.settings.push.presentation.NotificationSettingsFragment

internal class AddNotificationSettingsTransaction(
    private val args: Bundle?
) : (FragmentTransaction) -> Unit {
    override fun invoke(transaction: FragmentTransaction) {
        transaction.add(NotificationSettingsFragment::class.java, args,
            "NOTIFICATION-SETTINGS-FRAGMENT-TAG")
    }
}
