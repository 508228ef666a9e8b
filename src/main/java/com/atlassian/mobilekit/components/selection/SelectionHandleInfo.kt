/*
 * Pairs a handle with its position, so two infos are equal only when both the handle and the
 * position match.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.geometry.Offset

internal class SelectionHandleInfo(private val handle: Handle, private val position: Offset) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionHandleInfo) return false

        if (handle != other.handle) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = handle.hashCode()
        // Combines both fields with the usual multiplier 31, matching the fields that equals
        // compares.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectionHandleInfo(handle=$handle, position=$position)"
    }
}
