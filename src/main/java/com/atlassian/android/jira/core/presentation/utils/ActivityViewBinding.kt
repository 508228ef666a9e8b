package com.atlassian.android.jira.core.presentation.utils

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Inflates on first access without locking, so read the binding from one thread only.
 */
internal fun <T : ViewBinding> Activity.viewBinding(
    bindingInflater: (LayoutInflater) -> T,
): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }
