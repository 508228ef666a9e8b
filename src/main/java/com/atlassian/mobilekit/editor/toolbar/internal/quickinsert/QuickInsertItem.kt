package com.atlassian.mobilekit.editor.toolbar.internal.quickinsert

/**
 * One entry of the quick insert list: the option's id and its shown title.
 */
data class QuickInsertItem(val id: String, val title: String)
