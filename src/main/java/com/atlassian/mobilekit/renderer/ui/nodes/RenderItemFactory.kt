/*
 * Contract for turning a node of type T into its render item, with an optional hook for taking
 * editor configuration.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

interface RenderItemFactory<T : Node> : RenderAdfItemFactory<T> {

    fun create(node: T, mapFunction: (Node) -> UITextItem<out Node>): UITextItem<T>

    /**
     * Does nothing by default, so only factories that depend on configuration need to override it.
     */
    fun configure(configuration: AdfEditorConfiguration) {}
}
