package com.atlassian.mobilekit.renderer.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import com.atlassian.prosemirror.model.Node

/**
 * Adds a BringIntoViewRequester to a text paragraph item, so the selected paragraph can be
 * scrolled into view.
 */
internal interface UISelectableTextParagraphItem<T : Node> : UITextParagraphItem<T> {
    /**
     * Used to bring the selected paragraph into view within its parent composable.
     */
    val bringIntoViewRequester: BringIntoViewRequester
}
