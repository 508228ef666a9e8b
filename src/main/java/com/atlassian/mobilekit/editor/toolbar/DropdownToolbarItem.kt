/*
 * Toolbar item that nests a list of action options under a string-resource title.
 */
package com.atlassian.mobilekit.editor.toolbar

import androidx.annotation.StringRes

class DropdownToolbarItem(
    @StringRes val title: Int,
    private val hidden: Boolean,
    options: List<ToolbarActionItem<*>>
) : NestingToolbarItem(options)
