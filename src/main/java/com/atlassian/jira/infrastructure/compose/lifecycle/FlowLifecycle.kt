package com.atlassian.jira.infrastructure.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the flow while the composition's lifecycle is at least started.
 */
@Composable
fun <T> Flow<T>.collectWithLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(this, lifecycleOwner, collector) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            collect(collector)
        }
    }
}

/**
 * A state flow kept in the saved state under the property's name: it starts from the saved value
 * when there is one, else from the flow that [init] makes.
 */
fun <T> SavedStateHandle.saveableStateFlow(
    init: () -> MutableStateFlow<T>
): PropertyDelegateProvider<Any?, ReadOnlyProperty<Any?, MutableStateFlow<T>>> =
    PropertyDelegateProvider { _, property ->
        val flow = getMutableStateFlow(property.name, init().value)
        ReadOnlyProperty { _, _ -> flow }
    }
