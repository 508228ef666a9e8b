/*
 * Keeps a composable's value alive across configuration changes by storing it in a
 * ViewModel-backed registry when its composition ends during a recreate. rememberRetained first
 * pops a stored value for a key built from the composition position and the optional key, else
 * calls init. A RememberObserver then either stores the latest value again or drops it and runs
 * onCleared. collectAsRetainedState uses it to retain both a MutableState and the collecting
 * coroutine.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Objects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private const val MAX_SUPPORTED_RADIX = 36

@Composable
fun <T> rememberRetained(vararg input: Any?, key: String? = null, onCleared: (T) -> Unit = {}, init: () -> T): T {
    // This is the base-36 text of the hash of the composition position and the key, so a hash of
    // 1000 becomes "rs". A recreated composition at the same position rebuilds the same key and
    // finds its stored value.
    val finalKey: String = Objects.hash(currentCompositeKeyHash, key).toString(MAX_SUPPORTED_RADIX)
    val retainedStateRegistry = RetainedStateRegistry()

    // A stored value is consumed only when this block runs, which is on first composition or when
    // an input changes. The cast assumes the key was stored by a call with the same T.
    val value: T = remember(*input) {
        val consumedValue = retainedStateRegistry.consumeRetainedState(finalKey)
        if (consumedValue != null) {
            @Suppress("UNCHECKED_CAST")
            consumedValue.value as T
        } else {
            init()
        }
    }

    val activity = LocalContext.current.findActivity()

    // The entry's lambda reads through this state, so it stores the latest value rather than the
    // one captured at registration.
    val valueState = rememberUpdatedState(value)
    remember(retainedStateRegistry, finalKey) {
        val entry = retainedStateRegistry.registerValue(finalKey) { valueState.value }
        object : RememberObserver {
            override fun onRemembered() {
                // Nothing to do here
            }

            override fun onForgotten() {
                // During a configuration change the value is pushed back into the registry.
                // Otherwise it is removed and onCleared runs.
                if (activity?.isChangingConfigurations == true) {
                    entry.register() // Retain the value
                } else {
                    entry.unregister()
                    onCleared(valueState.value)
                }
            }

            override fun onAbandoned() {
                entry.unregister()
            }
        }
    }

    return value
}

@SuppressLint("ComposableNaming")
@Composable
private fun RetainedStateRegistry(): RetainedStateRegistry {
    // The factory ignores modelClass, so the unchecked cast holds only for this one model type.
    val viewModel = viewModel<RetainedStateRegistryImpl>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RetainedStateRegistryImpl() as T
        }
    })
    return viewModel
}

@Composable
fun <T> Flow<T>.collectAsRetainedState(initialValue: () -> T): State<T> {
    val retainedStateRegistry = RetainedStateRegistry()
    val state = rememberRetained { mutableStateOf(initialValue()) }
    // The launched Job is itself retained, so collection continues through recreation and is
    // cancelled only by onCleared.
    rememberRetained(onCleared = { it.cancel() }) {
        retainedStateRegistry.launch { collect { state.value = it } }
    }
    return state
}

// Walks the chain of wrapped base contexts until an Activity is found
private fun Context.findActivity(): Activity? = generateSequence(this) {
    (it as? ContextWrapper)?.baseContext
}.firstNotNullOfOrNull { it as? Activity }
