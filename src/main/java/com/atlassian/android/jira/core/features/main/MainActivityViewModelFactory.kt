/*
 * Ignores modelClass and builds the view model from the activity's injected factory and its
 * fromAccountSwitchShortcut flag; the unchecked cast fails only where another type is used.
 */
package com.atlassian.android.jira.core.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

private class MainActivityViewModelFactory(
    private val activity: MainActivity
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return activity.mainViewModelFactory.create(activity.fromAccountSwitchShortcut) as T
    }
}
