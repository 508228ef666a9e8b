package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.ViewGroup
import com.atlassian.mobilekit.editor.hybrid.databinding.DropdownDropdownItemBinding
import com.atlassian.mobilekit.fabric.recycler.BindingViewHolder

/**
 * A row of a drop-down list: shows [titleOf] the item, and a tap on an enabled row hands the item
 * to [onItemClicked].
 */
internal abstract class DropDownItemVH<T : AdaptiveToolbarItem, B : DropdownDropdownItemBinding>(
    parent: ViewGroup,
    private val onItemClicked: ((T) -> Unit)?,
) : BindingViewHolder<T, DropdownDropdownItemBinding>(parent, DropdownDropdownItemBinding::inflate) {

    protected abstract fun titleOf(item: T): String?

    protected open fun isEnabled(item: T): Boolean = true

    override fun bindTo(item: T) {
        binding.title.text = titleOf(item).orEmpty()
        val enabled = isEnabled(item)
        binding.root.isEnabled = enabled
        binding.title.isEnabled = enabled
        val onClick = onItemClicked
        if (enabled && onClick != null) {
            binding.root.setOnClickListener { onClick(item) }
        } else {
            binding.root.setOnClickListener(null)
        }
    }
}
