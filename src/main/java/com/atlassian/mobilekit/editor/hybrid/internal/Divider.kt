/*
 * A single shared toolbar entry with a fixed stable id of -1.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

object Divider : ToolbarItem(2) {
    override val stableId: Long = -1
}
