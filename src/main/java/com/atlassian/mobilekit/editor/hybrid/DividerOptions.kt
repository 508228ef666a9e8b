/*
 * A single switch for adding dividers. It has no capability map.
 */
package com.atlassian.mobilekit.editor.hybrid

import java.io.Serializable

data class DividerOptions(
    val enableAdd: Boolean = false
) : Serializable
