package com.atlassian.android.jira.core.features.notification.v3.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] that returns the view model supplied by the host fragment's
 * unseen notification view model provider.
 */
class NotificationTabViewModelFactory(
    private val host: NotificationTabFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so a mismatched type fails only where
        // the result is used.
        return host.unseenNotificationViewModelProvider.get() as T
    }
}
