/*
 * Stateless singleton callback that asks the given editor view to set up its media hub from the
 * supplied MiniEditorComponent.
 */
package com.atlassian.mobilekit.editor.mini.internal

import com.atlassian.mobilekit.editor.mini.MiniEditorComponent

internal object InitMediaHubCallback : (EditorLightView, MiniEditorComponent) -> Unit {
    override fun invoke(
        enclosing: EditorLightView,
        component: MiniEditorComponent
    ) {
        with(enclosing) {
            initMediaHub(component)
        }
    }
}
