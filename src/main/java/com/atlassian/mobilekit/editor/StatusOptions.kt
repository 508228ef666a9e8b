/*
 * Serializable options for status nodes; adding and editing are off by default.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class StatusOptions(
    val enableAddEdit: Boolean = false,
) : Serializable
