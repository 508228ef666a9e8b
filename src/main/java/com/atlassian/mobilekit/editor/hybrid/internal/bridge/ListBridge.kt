/*
 * Receives list toggle state as JSON from the web editor and parses it into Toggle objects. It
 * then pushes them to the injected editor view on the UI thread. The last JSON received is kept,
 * so restoreState can replay it through the same path. The top-level updateListsState helper
 * applies a toggle list to a toolbar's view model.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.internal.FullEditorView
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.atlassian.mobilekit.module.editor.toolbar.EditorToolbar
import com.google.gson.reflect.TypeToken

/**
 * A bridge used to retrieve information about the current state of lists
 */
internal class ListBridge(private val parser: Parser) : BasicBridge() {
    override val name: String = "listBridge"
    private var editor: FullEditorView? = null

    /**
     * onReleaseDependencies clears only the editor and leaves this value, so a newly injected
     * editor can be brought up to date by restoreState.
     */
    private var lastState: String? = null

    override fun onReleaseDependencies(releaseAll: Boolean) {
        editor = null
    }

    fun injectDependencies(editor: FullEditorView, lifecycleOwner: LifecycleOwner) {
        this.editor = editor
        this.lifecycleOwner = lifecycleOwner
    }

    @JavascriptInterface
    fun updateListState(state: String) {
        val type = object : TypeToken<List<Toggle>>() {}.type
        runOnUiThread {
            editor?.updateToolbarListState(parser.fromJson<List<Toggle>>(state, type))
            editor?.onListStateChanged()
            // The state is stored even when no editor is injected, so a later restoreState still
            // applies the latest state received.
            lastState = state
        }
    }

    fun restoreState() {
        lastState?.let { state ->
            updateListState(state)
        }
    }
}

fun updateListsState(toolbar: EditorToolbar?, list: List<Toggle>?) {
    // If either the toolbar or the list is null, the toolbar is left unchanged.
    if (list != null && toolbar != null) {
        val viewModel: EditorToolbarVM? = toolbar.viewModel
        viewModel?.updateListTogglesState(list)
    }
}
