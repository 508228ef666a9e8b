/*
 * Builds only AppUpdateViewModel, taking each instance from the injected Provider; asking for any
 * other class throws IllegalArgumentException naming that class.
 */
package com.atlassian.android.jira.core.features.appupdate.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class AppUpdateViewModelFactory(private val provider: Provider<AppUpdateViewModel>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass == AppUpdateViewModel::class.java) {
            // The unchecked cast matches because modelClass was just compared with
            // AppUpdateViewModel's class.
            @Suppress("UNCHECKED_CAST")
            return provider.get() as T
        } else {
            throw IllegalArgumentException("Cannot create view model: ${modelClass.simpleName}")
        }
    }
}
