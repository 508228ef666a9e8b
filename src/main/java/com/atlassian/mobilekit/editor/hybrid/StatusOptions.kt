package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Declare the configurations and features allowed with Status.
 *
 * @param enableAdd whether the user can add a new Status component.
 * @param enableEdit whether the user can edit a Status component.
 */

data class StatusOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = false
) : Serializable {
    /**
     * All three status actions follow enableEdit, which defaults to false, so they stay off unless
     * enabled.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.status.editText" to enableEdit,
        "editor.status.colorPicker" to enableEdit,
        "editor.status.delete" to enableEdit
    )
}
