/*
 * Lists the normal paragraph and six heading levels a toolbar can offer, pairing each with a title
 * string resource and a style resource.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR

/**
 * The id strings run from "normal" to "heading6" and are private, so code outside this enum cannot
 * read them through it.
 */
enum class BlockType(
    private val id: String,
    @StringRes val title: Int,
    @StyleRes val style: Int
) {
    /**
     * Titles come from the core R and styles from the toolbar R, imported as ToolbarR; each entry
     * must name matching resources from both.
     */
    NORMAL("normal", R.string.editor_fullpage_style_toolbar_heading_normal, ToolbarR.style.HeadingNormal),
    HEADING_1("heading1", R.string.editor_fullpage_style_toolbar_heading_1, ToolbarR.style.Heading1),
    HEADING_2("heading2", R.string.editor_fullpage_style_toolbar_heading_2, ToolbarR.style.Heading2),
    HEADING_3("heading3", R.string.editor_fullpage_style_toolbar_heading_3, ToolbarR.style.Heading3),
    HEADING_4("heading4", R.string.editor_fullpage_style_toolbar_heading_4, ToolbarR.style.Heading4),
    HEADING_5("heading5", R.string.editor_fullpage_style_toolbar_heading_5, ToolbarR.style.Heading5),
    HEADING_6("heading6", R.string.editor_fullpage_style_toolbar_heading_6, ToolbarR.style.Heading6)
}
