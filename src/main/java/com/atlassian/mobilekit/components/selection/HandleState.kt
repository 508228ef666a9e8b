/*
 * Lists three handle modes: none, selection handles, or the cursor handle.
 */
package com.atlassian.mobilekit.components.selection

internal enum class HandleState {
    None,
    Selection,
    Cursor,
}
