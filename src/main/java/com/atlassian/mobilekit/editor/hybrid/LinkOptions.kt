package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Declare the configurations and features allowed with Link.
 *
 * @param enableAdd whether the user can add a new Link component.
 * @param enableEdit whether the user can edit a Link component.
 */

data class LinkOptions(
    val enableAdd: Boolean = false,
    val enableEdit: Boolean = false,
    val enableSearch: Boolean = false
) : Serializable {
    /**
     * displayOptions is always off. The four link actions follow enableEdit, while enableAdd and
     * enableSearch have no entry here.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.link.displayOptions" to false,
        "editor.link.edit" to enableEdit,
        "editor.link.unlink" to enableEdit,
        "editor.link.openLink" to enableEdit,
        "editor.link.delete" to enableEdit
    )
}
