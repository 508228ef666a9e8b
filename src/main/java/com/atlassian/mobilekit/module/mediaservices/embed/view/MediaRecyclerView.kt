/*
 * A horizontal filmstrip list that reads item sizing from XML attributes. It reports that sizing,
 * together with its current size, through getDimensions. Each time an adapter is set, it rebuilds
 * its layout manager and spacing decoration. The padding, first-and-last padding and add-to-end
 * flags are read only inside setAdapter, so they must be set before that call. It tracks the last
 * decoration it added so that setAdapter can remove it instead of stacking spacing decorations.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.mediaservices.common.model.Size
import com.atlassian.mobilekit.module.mediaservices.embed.recyclerview.FilmstripSpacingItemDecoration
import com.atlassian.mobilekit.module.mediaservices.filmstrip.R

class MediaRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Not used for layout here; it is only copied into getDimensions, with a default of 1.5.
     */
    var filmstripSingleItemAspectRatio: Float = Dimension.DEFAULT_ASPECT_RATIO
    private var filmstripPaddingOnFirstAndLastItem = true
    private var disablePadding: Boolean = false
    private var filmstripAddToEnd = false
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * A value of -1 means unset. The setters ignore -1, so a missing attribute never overwrites an
     * earlier value.
     */
    private var filmstripSingleItemWidth = -1
    private var filmstripMultipleItemsHeight = -1

    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MediaRecyclerView,
                0, 0
            )

            try {
                // getDimension returns pixels, and an absent attribute yields -1f, which the
                // setters below then skip.
                val filmstripSingleItemWidth = typedArray.getDimension(R.styleable.MediaRecyclerView_filmstripSingleItemWidth, -1f).toInt()
                val filmstripMultipleItemsHeight = typedArray.getDimension(R.styleable.MediaRecyclerView_filmstripMultipleItemsHeight, -1f).toInt()

                this.setFilmstripSingleItemWidth(filmstripSingleItemWidth)
                this.setFilmstripMultipleItemsHeight(filmstripMultipleItemsHeight)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    /**
     * A snapshot of the view's size and item-sizing settings, where DEFAULT (-1) means unset.
     */
    class Dimension {
        var size: Size? = null

        var filmStripSingleItemWidth: Int = DEFAULT

        var filmstripSingleItemAspectRatio: Float = DEFAULT_ASPECT_RATIO

        var filmstripMultipleItemsHeight: Int = DEFAULT
        companion object {
            const val DEFAULT = -1

            const val DEFAULT_ASPECT_RATIO = 1.5f

            const val FILL_WIDTH = -2
        }
    }

    internal fun getDimensions(): Dimension {
        val result = Dimension()
        // Uses the same fallback as width, but layoutParams may hold MATCH_PARENT (-1) or
        // WRAP_CONTENT (-2) rather than pixels.
        val height = if (this.height > 0) this.height else layoutParams.height
        // Before layout the measured width is 0, so the requested layout width is used instead.
        val width = if (this.width > 0) this.width else layoutParams.width
        result.size = Size(width, height)
        result.filmstripMultipleItemsHeight = this.filmstripMultipleItemsHeight
        result.filmStripSingleItemWidth = this.filmstripSingleItemWidth
        result.filmstripSingleItemAspectRatio = this.filmstripSingleItemAspectRatio

        return result
    }

    /**
     * Only the most recently added decoration is tracked; any earlier ones are forgotten.
     */
    override fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        itemDecoration = decor
        super.addItemDecoration(decor)
    }

    override fun addItemDecoration(decor: RecyclerView.ItemDecoration, index: Int) {
        this.itemDecoration = decor
        super.addItemDecoration(decor, index)
    }

    /**
     * Clears the tracked decoration no matter which decoration is being removed.
     */
    override fun removeItemDecoration(decor: RecyclerView.ItemDecoration) {
        itemDecoration = null
        super.removeItemDecoration(decor)
    }

    /**
     * Takes effect at the next setAdapter call.
     */
    fun setFilmstripPaddingOnFirstAndListItemEnabled(enable: Boolean) {
        this.filmstripPaddingOnFirstAndLastItem = enable
    }

    /**
     * When enabled, setAdapter gives the spacing decoration zero padding on all sides.
     */
    fun setDisablePadding(enable: Boolean) {
        this.disablePadding = enable
    }

    /**
     * Passed as reverseLayout to the layout manager created in setAdapter
     */
    fun setFilmstripAddToEnd(addToEnd: Boolean) {
        this.filmstripAddToEnd = addToEnd
    }

    fun setFilmstripSingleItemWidth(filmstripSingleItemWidth: Int) {
        // Because -1 is treated as "not provided", this setter cannot reset the width to unset.
        if (filmstripSingleItemWidth != -1) {
            this.filmstripSingleItemWidth = filmstripSingleItemWidth
        }
    }

    fun setFilmstripMultipleItemsHeight(filmstripMultipleItemsHeight: Int) {
        if (filmstripMultipleItemsHeight != -1) {
            this.filmstripMultipleItemsHeight = filmstripMultipleItemsHeight
        }
    }

    /**
     * The cast expects the LinearLayoutManager that setAdapter installs, and throws if no such
     * manager is set yet.
     */
    fun setReverseLayout(reverse: Boolean) {
        (layoutManager as LinearLayoutManager).reverseLayout = reverse
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Removes the previous spacing decoration so that repeated setAdapter calls do not add the
        // offsets up.
        this.itemDecoration?.let {
            removeItemDecoration(it)
        }
        // A new manager is created on every call, with filmstripAddToEnd passed as reverseLayout,
        // which replaces any earlier setReverseLayout value.
        setLayoutManager(LinearLayoutManager(context, HORIZONTAL, filmstripAddToEnd))

        val verticalPadding = if (disablePadding) 0 else context.resources.getDimension(com.atlassian.mobilekit.module.mediaservices.embed.R.dimen.mediaservices_card_filmstrip_padding_vertical)
            .toInt()
        val horizontalPadding = if (disablePadding) 0 else context.resources.getDimension(com.atlassian.mobilekit.module.mediaservices.embed.R.dimen.mediaservices_card_filmstrip_padding_horizontal)
            .toInt()
        // Example: with a horizontal padding of 8, interior items get 4 on each side, giving an
        // 8-pixel gap between cards.
        val paddingRect = Rect(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // Goes through the override, which records this decoration for removal on the next
        // setAdapter call.
        addItemDecoration(FilmstripSpacingItemDecoration(paddingRect, filmstripPaddingOnFirstAndLastItem))

        overScrollMode = OVER_SCROLL_NEVER
        // The adapter is attached last, after the layout manager and decoration are in place.
        super.setAdapter(adapter)
    }
}
