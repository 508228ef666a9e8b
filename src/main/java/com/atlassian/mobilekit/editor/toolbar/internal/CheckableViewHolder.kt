/*
 * Inflates one checkable icon into the container and copies a CheckableItem onto it on each bind.
 * Every bind resets id, description, icon, click listener, enabled, activated and tint, so a
 * reused holder keeps none of the previous item's values for these. Checked state is the
 * exception: when the new item's checkedState is null, the view keeps whatever state it last had.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.editor.toolbar.databinding.ToolbarCheckableItemBinding
import com.atlassian.mobilekit.fabric.shared.R
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView

internal class CheckableViewHolder(
    container: ViewGroup,
    inflater: LayoutInflater
) : ToolbarViewHolder<CheckableItem>(container) {

    /**
     * Passing true attaches the inflated view to container right away, and root is the
     * CheckableImageView itself.
     */
    private val view: CheckableImageView = ToolbarCheckableItemBinding.inflate(inflater, container, true)
        .root

    override fun bind(item: CheckableItem) {
        val binding = view
        binding.id = item.itemId
        binding.contentDescription = item.stringDescription.getText(binding.context)
        binding.setImageDrawable(ContextCompat.getDrawable(view.context, item.iconRes))
        binding.setOnClickListener(item.onClick)
        item.checkedState?.let { binding.updateState(it) }

        binding.isEnabled = item.enabled
        binding.isActivated = item.activated
        binding.imageTintMode = PorterDuff.Mode.SRC_ATOP

        // preserveColor selects the checkable_icon_disableonly colour list, otherwise
        // checkable_icon_inverse; the SRC_ATOP mode set above applies either one over the icon.
        if (item.preserveColor) {
            binding.imageTintList = view.context.getColorStateList(R.color.checkable_icon_disableonly)
        } else {
            binding.imageTintList = view.context.getColorStateList(R.color.checkable_icon_inverse)
        }
    }

    override fun toString(): String {
        return "${super.toString()} view info: ${view.contentDescription} $view"
    }
}
