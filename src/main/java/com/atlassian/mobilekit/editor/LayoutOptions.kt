/*
 * Serializable layout settings, with adding off and editing on by default.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class LayoutOptions(
    val enableAdd: Boolean = false,
    val enableEdit: Boolean = true
) : Serializable
