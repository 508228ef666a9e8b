package com.atlassian.mobilekit.renderer.ui

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.prosemirror.model.Node
import kotlinx.coroutines.withContext

abstract class NodeDataFetcher<T : Node>(private val dispatcherProvider: DispatcherProvider = DispatcherProvider.Companion) {

    abstract suspend fun loadData(node: T): Parcelable?

    @Composable
    open fun loadNodeData(node: T): Parcelable? {
        // Returns null until loadData finishes on the io dispatcher. With no keys, the load runs
        // once while this stays composed, so a later different node does not restart it.
        val state = produceState<Parcelable?>(initialValue = null) {
            withContext(dispatcherProvider.io) {
                value = loadData(node)
            }
        }
        return state.value
    }

    abstract fun getKey(node: T): String?

    @Composable
    open fun configure(configuration: AdfEditorConfiguration) {
    }
}
