package com.atlassian.mobilekit.editor

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.renderer.ui.UITextItem

/**
 * Null when no ancestor provides a parent node.
 */
val LocalParentNodeProvider: ProvidableCompositionLocal<UITextItem<*>?> =
    compositionLocalOf { null }

internal fun applyTextCommands(
    contentProcessor: AdfContentProcessor,
    state: AdfEditorState,
    ops: List<EditCommand>,
    adfExperiments: AdfExperiments
) {
    contentProcessor.applyTextInputServiceCommands(state, ops, adfExperiments)
    state.processor.apply(ops)
}

internal fun onBlur(state: AdfEditorState) {
    // A second blur does nothing: a null session is skipped, and clearing the field keeps a
    // disposed session from being reused.
    state.inputSession?.dispose()
    state.inputSession = null
}
