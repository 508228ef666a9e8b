package com.atlassian.mobilekit.editor.toolbar.internal

/**
 * Callbacks for the text format buttons; inputMethod tells how the button was reached.
 */
interface TextFormatToolbarCallback {
    fun onBoldClicked(inputMethod: String = "toolbar")

    fun onItalicClicked(inputMethod: String = "toolbar")

    fun onUnderlineClicked(inputMethod: String = "toolbar")

    fun onCodeClicked(inputMethod: String = "toolbar")

    fun onStrikeClicked(inputMethod: String = "toolbar")

    fun onAlignmentClicked(alignmentType: AlignmentType, inputMethod: String = "toolbar")
}
