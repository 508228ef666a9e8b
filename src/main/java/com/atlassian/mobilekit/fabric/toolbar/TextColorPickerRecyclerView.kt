/*
 * A RecyclerView that shows the text color picker, either as a horizontal row of square items or
 * as a three-column vertical staggered grid. init must run before update, because update casts the
 * adapter that init installs. When there is a parent, the layout manager is set after the parent
 * has been laid out, by posting ConfigureLayoutRunnable; when there is none, it is set
 * immediately.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.fabric.shared.R

class TextColorPickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private fun getTextColorAdapter(): TextColorAdapter = adapter as TextColorAdapter

    fun init(
        onTextColorPickerClicked: (TextColorPickerItem) -> Unit,
        colors: List<TextColorPickerItem>?,
        staggeredLayout: Boolean,
    ) {
        val itemHeight = context.getDimenPixels(R.dimen.color_picker_item_height)
        // Staggered items fill their column's width; in a row, each item is as wide as it is tall.
        val itemWidth = if (staggeredLayout) ViewGroup.LayoutParams.MATCH_PARENT else itemHeight

        // A null colors list falls back to the theme's default palette.
        val textColorPickerItems = colors ?: TextColorAdapter.getColorItemsForTheme(context)

        adapter = TextColorAdapter(
            onTextColorPickerClicked,
            itemWidth,
            itemHeight,
            textColorPickerItems
        )
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER

        (parent as ViewGroup?)?.let { parentView ->
            if (parentView.isLaidOut && !parentView.isLayoutRequested) {
                // The parent already has a finished layout, so the layout manager is set on the
                // next message loop pass.
                parentView.post(ConfigureLayoutRunnable(this, staggeredLayout))
            } else {
                parentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so the layout is configured only once, on
                        // the first layout change.
                        v?.removeOnLayoutChangeListener(this)
                        v?.post(ConfigureLayoutRunnable(this@TextColorPickerRecyclerView, staggeredLayout))
                    }
                })
            }
        } ?: run {
            // Without a parent there is no layout to wait for, so the manager is set at once.
            configureLayoutManager(staggeredLayout)
        }
    }

    internal fun configureLayoutManager(staggeredLayout: Boolean) {
        layoutManager = if (staggeredLayout) {
            StaggeredGridLayoutManager(staggeredSpanCount(), StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun update(color: Int) {
        getTextColorAdapter().setNewColor(color)
    }

    private fun staggeredSpanCount(): Int {
        return 3
    }

    internal class ConfigureLayoutRunnable(
        private val recyclerView: TextColorPickerRecyclerView,
        private val staggeredLayout: Boolean
    ) : Runnable {
        override fun run() {
            recyclerView.configureLayoutManager(staggeredLayout)
        }
    }
}
