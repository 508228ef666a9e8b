/*
 * Serializable link settings, where all four flags default to false.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class LinkOptions(
    val enableAdd: Boolean = false,
    val enableEdit: Boolean = false,
    val enableSearch: Boolean = false,
    val useWorklensV3API: Boolean = false
) : Serializable
