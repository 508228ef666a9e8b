/*
 * Serializable pair of table card flags, both off by default.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class TableCardOptions(
    val inlineHeaders: Boolean = false,
    val headerColumn: Boolean = false,
) : Serializable
