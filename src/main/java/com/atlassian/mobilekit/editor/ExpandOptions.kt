/*
 * Serializable expand settings, with adding off and editing on by default.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class ExpandOptions(
    val enableAdd: Boolean = false,
    val enableEdit: Boolean = true
) : Serializable
