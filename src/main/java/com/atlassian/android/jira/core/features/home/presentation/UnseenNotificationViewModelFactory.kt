/*
 * Ignores the requested class and returns a fresh UnseenNotificationViewModel from the tab's
 * injected provider, cast to the requested type.
 */
package com.atlassian.android.jira.core.features.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class UnseenNotificationViewModelFactory(
    private val homeTabFragment: HomeTabFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = homeTabFragment.unseenNotificationViewModelProvider.get() as T
}
