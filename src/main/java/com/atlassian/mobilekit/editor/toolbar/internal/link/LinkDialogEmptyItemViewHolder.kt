/*
 * Empty-state row for the link search list that chooses a full-page layout when the parent is
 * taller than a threshold. If the parent already has a valid layout, the check runs immediately;
 * otherwise a one-shot listener runs it after the next layout pass. Each bind repeats the check
 * against the current height.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

import android.view.View
import android.view.ViewGroup
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.editor.toolbar.databinding.LinkDialogItemEmptyBinding
import com.atlassian.mobilekit.editor.toolbar.internal.link.data.SearchResultItem
import com.atlassian.mobilekit.fabric.recycler.StateItemViewHolder

internal class LinkDialogEmptyItemViewHolder(
    private val parent: ViewGroup,
) : StateItemViewHolder<SearchResultItem, LinkDialogItemEmptyBinding>(parent, LinkDialogItemEmptyBinding::inflate) {

    /**
     * 160dp in pixels; at density 2 this is 320px, so a 400px parent gets the full-page layout.
     */
    private val minHeight = context.dpToPx(160)

    init {
        if (parent.isLaidOut && !parent.isLayoutRequested) {
            setFullPage(parent.measuredHeight > minHeight)
        } else {
            parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed first so the check runs only once, on the first layout.
                    view.removeOnLayoutChangeListener(this)
                    setFullPage(view.measuredHeight > minHeight)
                }
            })
        }
    }

    override fun bindStateItem(pageCount: Int) {
        setFullPage(parent.measuredHeight > minHeight)
    }

    companion object
}
