/*
 * Builds ViewModels from an injected map of classes to providers. The lookup uses the exact class
 * requested, and a missing key or a provider that returns null throws IllegalArgumentException.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import javax.inject.Inject

class ViewModelFactory @Inject constructor(
    private val providers: Map<Class<*>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
        return provider?.get() as T? ?: throw IllegalArgumentException(
            "cannot find view model for type: $modelClass"
        )
    }

    /**
     * A reified shorthand, so create<T>() passes T::class.java to the method above.
     */
    inline fun <reified T : ViewModel> create(): T = create(T::class.java)
}
