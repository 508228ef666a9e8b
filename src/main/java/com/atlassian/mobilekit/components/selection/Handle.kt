/*
 * Names the three draggable handles: the cursor and both selection ends.
 */
package com.atlassian.mobilekit.components.selection

internal enum class Handle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
