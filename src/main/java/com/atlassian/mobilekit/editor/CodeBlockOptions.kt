/*
 * Serializable flags; enableAdd defaults to whatever enableEdit was given.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class CodeBlockOptions(private val enableEdit: Boolean = true, val enableAdd: Boolean = enableEdit, private val enableCopy: Boolean = false) : Serializable
