package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Declare the configurations and features allowed with Extension.
 *
 * @param enableEdit whether the user can edit a Extension component.
 */

data class ExtensionOptions(
    private val enableEdit: Boolean = true
) : Serializable {
    /**
     * Delete is the only capability reported for extensions, and it follows enableEdit.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.extension.delete" to enableEdit
    )
}
