/*
 * Date feature switches. Only enableEdit reaches the capability map, where it gates both the
 * picker and delete.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class DateOptions(
    val enableAdd: Boolean = false,
    private val enableEdit: Boolean = false
) : Serializable {

    internal fun enabledCapabilities(): Map<String, Boolean> = mapOf(
        "editor.date.datePicker" to enableEdit,
        "editor.date.delete" to enableEdit
    )
}
