/*
 * A RecyclerView that shows text-color swatches, set up through init. init creates a
 * TextColorAdapter, using the caller's colors or the themed defaults. It then installs either a
 * horizontal row or a vertical grid, waiting for the parent's next layout if the parent isn't laid
 * out yet. update then shows or hides the picker and moves the check.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.editor.hybrid.R

class TextColorPickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The cast throws if it is read before init has set a TextColorAdapter.
     */
    private val textColorAdapter: TextColorAdapter
        get() = adapter as TextColorAdapter

    fun init(
        onTextColorPickerClicked: (TextColorPickerItem) -> Unit,
        colors: List<TextColorPickerItem>? = null,
        staggeredLayout: Boolean = false
    ) {
        val itemHeight: Int = context.getDimenPixels(R.dimen.color_picker_item_height)
        // Swatches in a row are square at the item height. In the grid they fill their column's
        // width.
        val width = if (staggeredLayout) ViewGroup.LayoutParams.MATCH_PARENT else itemHeight

        adapter = TextColorAdapter(
            onColorClicked = onTextColorPickerClicked,
            itemWidth = width,
            itemHeight = itemHeight,
            colors = colors ?: TextColorAdapter.getColorItemsForTheme(context)
        )

        // The item size never depends on content, so the RecyclerView can skip measuring itself
        // again when the data changes.
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER

        if (parent != null) {
            // The layout manager is set right away only when the parent is laid out and has no
            // layout request pending. Otherwise it is set on the parent's next layout change. The
            // listener removes itself so it runs only once.
            if (ViewCompat.isLaidOut(parent as ViewGroup) && !parent.isLayoutRequested) {
                configureLayoutManager(staggeredLayout)
            } else {
                (parent as ViewGroup).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        configureLayoutManager(staggeredLayout)
                    }
                })
            }
        } else {
            configureLayoutManager(staggeredLayout)
        }
    }

    private fun configureLayoutManager(staggeredLayout: Boolean) {
        layoutManager = if (staggeredLayout) {
            StaggeredGridLayoutManager(staggeredSpanCount(), StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Six grid columns in landscape, three in any other orientation.
     */
    private fun staggeredSpanCount() =
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            6
        else
            3

    /**
     * Hiding the picker uses GONE, so it stops taking up space. The check still moves while the
     * picker is hidden.
     */
    fun update(color: Int, textColorEnabled: Boolean) {
        visibility = if (textColorEnabled) VISIBLE else GONE
        textColorAdapter.setNewColor(color)
    }
}
