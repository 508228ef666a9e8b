/*
 * Binds a drop-down item to a text button whose click builds a fresh option list and hands it to
 * the item's popup callback. Each click inflates a new list, fills it with the item's options, and
 * adds themed dividers. Choosing an option reports the clicked button and the option back through
 * the item. When the item is marked open, bind runs the click handler itself, so the popup appears
 * without user input.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarDropdownListBinding
import com.atlassian.mobilekit.editor.toolbar.databinding.AdaptiveToolbarTextButtonBinding
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarViewHolder
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

/**
 * Drop down button view holder.
 */
class AdaptiveToolbarDropDownButtonViewHolder(
    container: ViewGroup,
    inflater: LayoutInflater,
) : ToolbarViewHolder<AdaptiveToolbarDropDownButtonItem>(container) {
    /**
     * Inflated straight into the container, so the button view is attached once, when the holder
     * is created.
     */
    private val view: SecureTextView = AdaptiveToolbarTextButtonBinding.inflate(inflater, container, true).root

    override fun bind(item: AdaptiveToolbarDropDownButtonItem) {
        view.text = item.text
        // The list is built inside the listener, so every open reflects the options of the item
        // last bound to this holder.
        val onClickListener = View.OnClickListener { button ->
            with(AdaptiveToolbarDropdownListBinding.inflate(LayoutInflater.from(view.context))) {
                adaptiveToolbarDropdownRecyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = DropDownAdapter(
                        items = item.items,
                    ) { option ->
                        item.onItemSelected(button, option)
                        // Inside apply, this is the RecyclerView, so every row is redrawn after
                        // the selection callback has run.
                        this.adapter?.notifyDataSetChanged()
                    }
                    val itemDecorator = DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL,
                    )
                    // The divider colour comes from a theme attribute, so it follows the current
                    // theme rather than a fixed colour.
                    itemDecorator.setDrawable(
                        ColorDrawable(
                            context.getColorFromAttributes(R.attr.editorCoreDivider),
                        ),
                    )
                    addItemDecoration(itemDecorator)
                }
                // Passes the inflated list root and the clicked view to the item's popup callback,
                // which decides how the popup is shown.
                item.showBottomPopup(root, button)
            }
        }
        view.setOnClickListener(onClickListener)

        // Every rebind with isOpen true triggers the listener again, so the popup is reopened each
        // time the item is bound.
        if (item.isOpen) {
            onClickListener.onClick(view)
        }
    }
}
