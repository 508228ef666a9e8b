package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM

/**
 * Enabled only when none of these block types is active.
 */
internal fun EditorToolbarVM.EditorToolbarState.textStylePickerActive() = !action.active && !decision.active && !codeBlock.active && !blockQuote.active &&
    !bulletList.active && !orderedList.active
