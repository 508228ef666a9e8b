/*
 * Serializable holder of a single flag, enabled by default.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class BlockQuoteOptions(val enableAddEdit: Boolean = true) : Serializable
