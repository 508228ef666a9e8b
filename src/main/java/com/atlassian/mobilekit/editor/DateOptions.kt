/*
 * Serializable date add/edit setting, off unless it is enabled.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class DateOptions(
    val enableAddEdit: Boolean = false
) : Serializable
