/*
 * Turns clicks on the link toolbar menu into open, edit and remove calls on the link callback,
 * tagging edit and remove with the floating toolbar as their source.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import com.atlassian.mobilekit.editor.core.internal.InputMethodForUnlink
import com.atlassian.mobilekit.editor.core.internal.LinkMenuItemCallback
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker

@Suppress("ReturnCount")
class LinkMenuClickListener(
    private val linkMenuCallback: LinkMenuItemCallback
) : ActionMenuView.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_link_toolbar_open -> {
                linkMenuCallback.onLinkOpen()
            }

            item.itemId == R.id.menu_link_toolbar_edit -> {
                linkMenuCallback.onLinkEdit(EditorAnalyticsTracker.TriggerForLinkDialogCreation.FLOATING_TOOLBAR)
            }

            item.itemId == R.id.menu_link_toolbar_remove_link -> {
                linkMenuCallback.onLinkRemove(InputMethodForUnlink.FLOATING_TOOLBAR)
            }

            else -> return false
        }
        // True is returned only for the three link items; any other id falls through to false
        // above, so callers can tell it was not handled.
        return true
    }
}
