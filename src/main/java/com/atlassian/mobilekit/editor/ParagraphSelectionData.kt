/*
 * Bundles a text paragraph item, its selection and optional layout coordinates; all three stay
 * private and the constructor is module-internal.
 */
package com.atlassian.mobilekit.editor

import androidx.compose.ui.layout.LayoutCoordinates
import com.atlassian.mobilekit.components.selection.ParagraphSelection
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem

data class ParagraphSelectionData internal constructor(
    private val paragraphItem: UITextParagraphItem<*>,
    private val selection: ParagraphSelection,
    private val itemRect: LayoutCoordinates?,
)
