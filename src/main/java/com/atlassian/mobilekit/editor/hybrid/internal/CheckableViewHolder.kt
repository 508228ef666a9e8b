/*
 * Inflates one checkable image view into the container and, on each bind, copies an item's id,
 * label, icon, click listener, state, enabled and activated flags and tint onto it. The view
 * property is initialised at construction, so it exists before any bind call.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarCheckableItemBinding
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView

class CheckableViewHolder(container: ViewGroup, inflater: LayoutInflater) : ToolbarViewHolder<CheckableItem>(container) {
    override fun bind(item: CheckableItem) {
        view.id = item.id
        view.contentDescription = item.description.getText(view.context)
        view.setImageDrawable(ContextCompat.getDrawable(view.context, item.drawable))
        view.setOnClickListener(item.onClick)
        // A null state is skipped, so the view keeps whatever toggle state it already had.
        item.state?.let { view.updateState(it) }
        view.isEnabled = item.isEnabled
        view.isActivated = item.activated

        // With SRC_ATOP the tint list replaces the icon colour; preserveColor selects the
        // disable-only list instead of the inverse one.
        view.imageTintMode = PorterDuff.Mode.SRC_ATOP
        if (item.preserveColor) {
            view.imageTintList = view.context.getColorStateList(R.color.checkable_icon_disableonly)
        } else {
            view.imageTintList = view.context.getColorStateList(R.color.checkable_icon_inverse)
        }
    }

    val view: CheckableImageView = ToolbarCheckableItemBinding.inflate(inflater, container, true).root
}
