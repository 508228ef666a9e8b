package com.atlassian.mobilekit.renderer.ui

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.prosemirror.model.Node
import kotlinx.coroutines.withContext

abstract class NodeDataFetcher<T : Node>(private val dispatcherProvider: DispatcherProvider = DispatcherProvider.Companion) {

    abstract suspend fun loadData(node: T): Parcelable?

    @Composable
    open fun loadNodeData(node: T): Parcelable? {
        // Returns null until loadData finishes on the io dispatcher. Keyed on the node, so a
        // later different node starts again from null and restarts the load.
        val state = key(node) {
            produceState<Parcelable?>(initialValue = null) {
                withContext(dispatcherProvider.io) {
                    value = loadData(node)
                }
            }
        }
        return state.value
    }

    abstract fun getKey(node: T): String?

    @Composable
    open fun configure(configuration: AdfEditorConfiguration) {
    }
}
