/*
 * Pairs a list type with a nest level so nested lists can be styled by depth.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

data class ListStyle(
    val type: ListType,
    val level: NestLevel
) {
    fun nextLevel(type: ListType) = copy(type = type, level = level.next())

    companion object {
        // Starts at TERTIARY, so the first nextLevel call wraps round to PRIMARY.
        val DEFAULT = ListStyle(ListType.BULLET, NestLevel.TERTIARY)
    }
}
