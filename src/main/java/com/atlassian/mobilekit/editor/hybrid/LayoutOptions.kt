package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Declare the configurations and features allowed with Layout.
 *
 * @param enableAdd whether the user can add a new Layout component.
 * @param enableEdit whether the user can edit a Layout component.
 */

data class LayoutOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = true
) : Serializable {
    /**
     * All five layout variants and delete share the single enableEdit flag; enableAdd has no entry
     * here.
     */
    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.layout.twoEquals" to enableEdit,
        "editor.layout.threeEquals" to enableEdit,
        "editor.layout.twoRightSidebar" to enableEdit,
        "editor.layout.twoLeftSidebar" to enableEdit,
        "editor.layout.threeWithSidebars" to enableEdit,
        "editor.layout.delete" to enableEdit
    )
}
