/*
 * Describes one code block language and turns it into a select option for the toolbar, with the
 * caller supplying the index.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.SelectItemOption

data class CodeBlockLanguage(
    private val label: String,
    val value: String,
    private val alias: List<String>,
) {
    /**
     * The only way to reach the private label and alias.
     */
    fun toSelectItem(index: String) = SelectItemOption(
        label,
        value,
        index,
        alias
    )
}
