/*
 * Registers a single quick-insert entry for bullet lists. The entry uses the unordered-list option
 * and the toolbar's bullet list tooltip string resource, and holds an InsertListMenuAction that
 * inserts a bullet list tagged as a quick insert.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.adf.schema.nodes.BulletListNodeSupport
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.InputMethod

object BulletListEditableSupport : EditableSupport<BulletList> {
    override fun quickInsertMenuItems() = listOf(
        QuickInsertToolbarItem(
            QuickInsertOption.UNORDERED_LIST,
            R.string.editor_fullpage_toolbar_bullet_list_button_tooltip,
            InsertListMenuAction(BulletListNodeSupport, InputMethod.QUICK_INSERT),
        ),
    )
}
