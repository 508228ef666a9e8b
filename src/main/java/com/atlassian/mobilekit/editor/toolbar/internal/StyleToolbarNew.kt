/*
 * A state-driven style toolbar contract: setup and both picker updates read a TextStylePopupState,
 * and heading-menu taps reach a given lambda.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import com.atlassian.mobilekit.editor.toolbar.internal.compose.textstyle.TextStylePopupState

interface StyleToolbarNew {
    fun init(
        state: TextStylePopupState,
        callback: ToolbarCallback?
    )
    fun updateTextStylePicker(state: TextStylePopupState, onHeadingMenuTapped: () -> Unit)
    fun updateTextColorPicker(state: TextStylePopupState)
}
