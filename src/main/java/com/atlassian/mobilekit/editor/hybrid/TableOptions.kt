package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

/**
 * Use this to determine whether tables should be editable or not.
 *
 * @param enableAdd
 * Indicate whether the 'Add Table' button should be added to the toolbar
 * @param enableEdit
 * Determine whether existing tables should be editable.
 * @param enableMergeCells
 * Determine whether mergeCells and splitCell actions should be supported.
 */
data class TableOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = true,
    private val enableMergeCells: Boolean = true
) : Serializable {

    /**
     * enableAdd is not in this map. Merge and split follow enableMergeCells, not enableEdit, so
     * they stay enabled when enableEdit is false unless enableMergeCells is also false.
     */
    internal fun enabledCapabilities() = mapOf(
        "editor.table.tableOptions" to enableEdit,
        "editor.table.headerRow" to enableEdit,
        "editor.table.headerColumn" to enableEdit,
        "editor.table.numberedColumn" to enableEdit,
        "editor.table.cellOptions" to enableEdit,
        "editor.table.insertColumn" to enableEdit,
        "editor.table.insertRow" to enableEdit,
        "editor.table.removeColumns" to enableEdit,
        "editor.table.removeRows" to enableEdit,
        "editor.table.mergeCells" to enableMergeCells,
        "editor.table.splitCell" to enableMergeCells,
        "editor.table.clearCells" to enableEdit,
        "editor.table.delete" to enableEdit
    )
}
