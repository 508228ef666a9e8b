/*
 * Builds view models by finding the requested class in the Dagger-provided map and asking that
 * provider for an instance.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * The [ViewModelProvider.Factory] used to created [ViewModel] instances.
 *
 * @suppress
 */
class ViewModelProviderFactory(
    private val providers: @JvmSuppressWildcards Map<Class<*>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact Class, so any class without its own binding gets null here.
        val provider = providers[modelClass]
        // An unbound class throws instead of returning null, and the unchecked cast holds because
        // each key is bound to its own type.
        return (
                provider?.get() as T?
                    ?: throw IllegalArgumentException("cannot find view model for type: $modelClass")
                )
    }
}
