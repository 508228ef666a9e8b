package com.atlassian.mobilekit.module.editor

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.core.internal.LinkMenuItemCallback

/**
 * Handles the floating toolbar's own items: the link item asks the editor to add a link. Any
 * other item returns false, so the text selection's action mode handles it.
 */
internal class OnActionMenuItemClickListener(
    private val linkMenuItemCallback: LinkMenuItemCallback
) : ActionMenuView.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_link) return false
        linkMenuItemCallback.onLinkClicked()
        return true
    }
}
