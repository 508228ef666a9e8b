package com.atlassian.mobilekit.editor.toolbar

import androidx.annotation.StringRes
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption

/**
 * Represents a quick insert action to be displayed in the toolbar.
 *
 * A [QuickInsertToolbarItem] wraps an editor action (represented by [MenuAction])
 * along with its identifiers such as [optionId] and [title].
 */
data class QuickInsertToolbarItem(
    val optionId: String,
    @StringRes val title: Int,
    val action: MenuAction,
) {

    /**
     * Secondary constructor for creating a [QuickInsertToolbarItem] from an existing [QuickInsertOption].
     *
     * @param option The [QuickInsertOption] instance used to extract identifying data.
     * @param title A [StringRes] representing the user-visible label.
     * @param action A [MenuAction] to perform on the editor state when selected.
     */
    constructor(option: QuickInsertOption, @StringRes title: Int, action: MenuAction) : this(
        optionId = option.id,
        title = title,
        action = action,
    )
}
