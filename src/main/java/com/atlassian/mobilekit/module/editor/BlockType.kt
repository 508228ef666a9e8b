/*
 * Lists the paragraph and heading levels offered as block types, pairing each with a string id, a
 * title string resource and a text style resource.
 */
package com.atlassian.mobilekit.module.editor

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

import com.atlassian.mobilekit.editor.core.R

/**
 * Constants run from normal through heading 6, so the ordinal matches the heading level: NORMAL is
 * ordinal 0 and HEADING_6 is ordinal 6.
 */
enum class BlockType(val id: String, @param:StringRes val title: Int, @param:StyleRes val style: Int) {
    NORMAL("normal", R.string.editor_fullpage_style_toolbar_heading_normal, R.style.HeadingNormal),
    HEADING_1("heading1", R.string.editor_fullpage_style_toolbar_heading_1, R.style.Heading1),
    HEADING_2("heading2", R.string.editor_fullpage_style_toolbar_heading_2, R.style.Heading2),
    HEADING_3("heading3", R.string.editor_fullpage_style_toolbar_heading_3, R.style.Heading3),
    HEADING_4("heading4", R.string.editor_fullpage_style_toolbar_heading_4, R.style.Heading4),
    HEADING_5("heading5", R.string.editor_fullpage_style_toolbar_heading_5, R.style.Heading5),
    HEADING_6("heading6", R.string.editor_fullpage_style_toolbar_heading_6, R.style.Heading6)
}
