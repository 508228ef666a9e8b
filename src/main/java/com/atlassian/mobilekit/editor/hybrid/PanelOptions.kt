package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Declare the configurations and features allowed with Panel.
 *
 * enableEdit is for `editor.panel.info`, `editor.panel.note`, `editor.panel.success`,
 * `editor.panel.warning`, `editor.panel.error`, and `editor.panel.delete`.
 *
 * @param enableCustomPanel to add a Custom Panel
 * @param enableCustomPanelEdit to edit a Custom Panel
 * @param enableEdit to edit a Panel
 */

data class PanelOptions(
    private val enableEdit: Boolean = true,
    val enableCustomPanel: Boolean = false,
    val enableCustomPanelEdit: Boolean = false
) : Serializable {
    /**
     * The standard panel types and delete follow enableEdit. Color picking, emoji picking and
     * emoji removal follow enableCustomPanelEdit, and enableCustomPanel has no entry here.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.panel.info" to enableEdit,
        "editor.panel.note" to enableEdit,
        "editor.panel.success" to enableEdit,
        "editor.panel.warning" to enableEdit,
        "editor.panel.error" to enableEdit,
        "editor.panel.colorPicker" to enableCustomPanelEdit,
        "editor.panel.emojiPicker" to enableCustomPanelEdit,
        "editor.panel.removeEmoji" to enableCustomPanelEdit,
        "editor.panel.delete" to enableEdit
    )
}
