/*
 * Immutable record of a from–to range with an optional node type name.
 */
package com.atlassian.mobilekit.editor

internal data class DeleteData(
    val from: Int,
    val to: Int,
    val nodeTypeName: String?
)
