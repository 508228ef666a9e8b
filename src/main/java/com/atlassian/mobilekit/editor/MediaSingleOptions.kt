/*
 * Media option flags; unless given, enableAdd takes enableEdit's value.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class MediaSingleOptions(
    val enableEdit: Boolean = true,
    val enableAdd: Boolean = enableEdit,
    val enableWrap: Boolean = false,
) : Serializable
