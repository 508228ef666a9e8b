/*
 * Fetches ViewModels by reified class from a ViewModelProvider built over a ViewModelStoreOwner,
 * either at once or lazily on first access. Every path goes through viewModelProvider, which pairs
 * the owner with a factory. NewInstanceFactory is the default, while the existing variants pass
 * EmptyViewModelFactory instead.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

inline fun <reified VM : ViewModel> ViewModelProvider.viewModel(): Lazy<VM> = lazy {
    get(VM::class.java)
}

/**
 * The owner lambda runs only on first access, so it may refer to an owner that is not yet
 * available when the delegate is created.
 */
inline fun <reified VM : ViewModel> viewModel(factory: ViewModelProvider.Factory = NewInstanceFactory, noinline viewModelStoreOwner: () -> ViewModelStoreOwner): Lazy<VM> = lazy {
    viewModelStoreOwner().viewModelProvider(factory).get(VM::class.java)
}

inline fun <reified VM : ViewModel> existingViewModel(noinline viewModelStoreOwner: () -> ViewModelStoreOwner): Lazy<VM> = lazy {
    viewModelStoreOwner().viewModelProvider(EmptyViewModelFactory).get(VM::class.java)
}

inline fun <reified VM : ViewModel> ViewModelStoreOwner.viewModel(factory: ViewModelProvider.Factory = NewInstanceFactory): Lazy<VM> = lazy {
    viewModelProvider(factory).get(VM::class.java)
}

inline fun <reified VM : ViewModel> ViewModelStoreOwner.existingViewModel(): Lazy<VM> = lazy {
    viewModelProvider(EmptyViewModelFactory).get(VM::class.java)
}

inline fun <reified VM : ViewModel> ViewModelStoreOwner.getExistingViewModel(): VM =
    viewModelProvider(EmptyViewModelFactory).get(VM::class.java)

inline fun <reified VM : ViewModel> ViewModelStoreOwner.getViewModel(factory: ViewModelProvider.Factory = NewInstanceFactory): VM =
    viewModelProvider(factory).get(VM::class.java)

fun ViewModelStoreOwner.viewModelProvider(factory: ViewModelProvider.Factory = NewInstanceFactory) =
    ViewModelProvider(this, factory)
