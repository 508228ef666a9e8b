/*
 * A single shared divider entry whose stable id is fixed at -1.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

internal object Divider : ToolbarItem(2) {
    override val stableId: Long = -1
}
