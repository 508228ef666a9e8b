package com.atlassian.android.jira.core.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory for view models that must exist already: asking it to create one fails.
 */
object EmptyViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw IllegalStateException("No ${modelClass.name} exists in this store")
}
