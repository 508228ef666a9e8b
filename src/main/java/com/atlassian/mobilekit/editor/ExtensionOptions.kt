/*
 * Serializable extension settings, where enableAdd defaults to the enableEdit value passed in.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class ExtensionOptions(
    private val enableEdit: Boolean = true,
    private val enableAdd: Boolean = enableEdit
) : Serializable
