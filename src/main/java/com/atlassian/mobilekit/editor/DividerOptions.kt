/*
 * Serializable holder of a single enableAdd flag, false by default.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class DividerOptions(val enableAdd: Boolean = false) : Serializable
