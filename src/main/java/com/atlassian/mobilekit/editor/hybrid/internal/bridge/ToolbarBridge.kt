/*
 * Receives toolbar events from the editor's web view and hands them to native callbacks through
 * runOnUiThread. injectDependencies supplies the parser and callbacks; before it runs, or after
 * onReleaseDependencies clears them, events are dropped. Selection events carry a node type and a
 * JSON item list that is parsed first.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar.AdaptiveToolbarItem
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.hybrid.core.internal.Parser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class ToolbarBridge : BasicBridge() {

    override val name: String = "toolbarBridge"

    private var parser: Parser? = null
    private var onNodeSelectedCallback: ((String, List<AdaptiveToolbarItem>) -> Unit)? = null
    private var onNodeDeselected: (() -> Unit)? = null

    // Runtime type of the toolbar items list, used to parse the JSON sent by the web view.
    private val itemsGsonType: Type = object : TypeToken<List<AdaptiveToolbarItem>>() {}.type

    val onNodeSelected: ((String, List<AdaptiveToolbarItem>) -> Unit)?
        get() = onNodeSelectedCallback

    fun injectDependencies(
        lifecycleOwner: LifecycleOwner,
        parser: Parser,
        editorConfig: EditorConfig,
        onNodeSelected: (String, List<AdaptiveToolbarItem>) -> Unit,
        onNodeDeselected: () -> Unit,
    ) {
        super.lifecycleOwner = lifecycleOwner

        this.parser = parser
        onNodeSelectedCallback = onNodeSelected
        this.onNodeDeselected = onNodeDeselected
    }

    override fun onReleaseDependencies(
        isFinishing: Boolean,
    ) {
        // Clearing these references turns later web view calls into no-ops.
        parser = null
        onNodeSelectedCallback = null
        onNodeDeselected = null
    }

    @JavascriptInterface
    fun onNodeSelected(
        nodeType: String,
        items: String,
    ) {
        // A missing parser or a null parse result ends the call without notifying anyone.
        val parsedItemsJson = parser?.fromJson<List<AdaptiveToolbarItem>>(items, itemsGsonType) ?: return
        // Reads the property once so the null check and the posted call use the same callback,
        // even if it is released in between.
        val onNodeSelected = onNodeSelected

        if (onNodeSelected != null) {
            runOnUiThread { onNodeSelected(nodeType, parsedItemsJson) }
        }
    }

    @JavascriptInterface
    fun onNodeDeselected() {
        // Nothing is posted when no callback is set.
        this.onNodeDeselected?.let { callback -> runOnUiThread { callback() } }
    }
}
