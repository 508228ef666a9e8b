/*
 * Toolbar text button that, when tapped, opens a bottom sheet listing the item's options. The
 * secondary constructor sets the title, and when a showBottomSheet callback is given it builds the
 * list: a vertical RecyclerView with dividers whose row taps go to selectItem. It then hands the
 * inflated sheet root to showBottomSheet.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.editor.hybrid.databinding.AdaptiveToolbarDropdownListBinding

internal class AdaptiveToolbarDropDownButtonView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs for every constructor, so padding and text colour match the plain titled buttons.
     */
    init {
        val padding = context.getDimenPixels(R.dimen.toolbar_item_padding)
        setPadding(padding, 0, padding, 0)
        setTextColor(context.getColorFromAttributes(R.attr.contentCoreTextBody))
    }

    constructor(
        context: Context,
        toolbarItem: AdaptiveToolbarDropdownItem,
        showBottomSheet: ((View) -> Unit)?,
        selectItem: (AdaptiveToolbarItem) -> Unit,
        invokeClick: Boolean
    ) : this(context) {

        text = toolbarItem.title
        // Without showBottomSheet no click listener is set, and the view is only a label.
        showBottomSheet?.let {
            val onClickListener = View.OnClickListener {
                // Each tap inflates a fresh list binding, so the sheet never reuses an earlier
                // list.
                AdaptiveToolbarDropdownListBinding.inflate(LayoutInflater.from(context)).apply {
                    with(adaptiveToolbarDropdownRecyclerView) {
                        layoutManager = LinearLayoutManager(context)
                        adapter = DropDownAdapter(toolbarItem.options) {
                            selectItem(it)
                            // Redraws every row after a selection so they rebind once selectItem
                            // has run.
                            adapter?.notifyDataSetChanged()
                        }
                        addItemDecoration(
                            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                                .also {
                                    it.setDrawable(ColorDrawable(context.getColor(R.color.N60)))
                                }
                        )
                    }
                    // A null item title shows as an empty sheet title.
                    bottomSheetTitle.text = toolbarItem.title ?: ""
                    showBottomSheet(this.root)
                }
            }
            setOnClickListener(onClickListener)
            // When invokeClick is true, the sheet opens during construction, as if the button had
            // already been tapped.
            if (invokeClick) {
                onClickListener.onClick(this)
            }
        }
    }
}
