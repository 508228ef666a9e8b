/*
 * Callback that turns off action mode in the editor view's toolbar.
 */
package com.atlassian.mobilekit.editor.mini.internal

internal class ActionModeDisabler(private val receiver: EditorLightView) : () -> Unit {
    override fun invoke() {
        receiver.disableActionModeInToolbar()
    }
}
