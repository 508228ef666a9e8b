package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Declare the configurations and features allowed with Expand.
 *
 * @param enableAdd whether the user can add a new Expand component.
 * @param enableEdit whether the user can edit a Expand component.
 */

data class ExpandOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = true
) : Serializable {
    /**
     * Only the delete capability follows enableEdit; enableAdd has no entry in this map.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.expand.delete" to enableEdit
    )
}
