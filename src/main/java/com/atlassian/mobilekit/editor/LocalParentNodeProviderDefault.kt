/*
 * Factory that returns null, so no parent text item is provided.
 */
package com.atlassian.mobilekit.editor

import com.atlassian.mobilekit.renderer.ui.UITextItem

private object LocalParentNodeProviderDefault : () -> UITextItem<*>? {
    override fun invoke(): UITextItem<*>? {
        return null
    }
}
