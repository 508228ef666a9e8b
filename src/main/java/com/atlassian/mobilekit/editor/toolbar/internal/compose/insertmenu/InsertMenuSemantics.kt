/*
 * Semantics block enabling testTagsAsResourceId, so this node's subtree exposes test tags as view
 * resource IDs.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.compose.insertmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private val InsertMenuSemantics = {
            semantics: SemanticsPropertyReceiver ->
        semantics.testTagsAsResourceId = true
}
