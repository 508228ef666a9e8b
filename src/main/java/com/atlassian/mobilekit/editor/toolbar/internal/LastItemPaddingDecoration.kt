package com.atlassian.mobilekit.editor.toolbar.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.androidextensions.dpToPx

/**
 * Leaves paddingDp of space after the last item of a horizontal list, so it does not touch the
 * list's end.
 */
internal class LastItemPaddingDecoration(private val paddingDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.right = view.context.dpToPx(paddingDp)
        }
    }
}
