/*
 * Draws a text label as one replacement span inside editable text, on a background made from the
 * appearance and shape, with an optional leading drawable and a border stroke when focused. The
 * constructor resolves every colour and dimension once. getSize and draw both force the paint to
 * the fixed text size so measuring and painting use the same font size. Width depends on whether
 * startDrawable is set, and assigning it calls refreshListener so the host can lay out again.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

import com.atlassian.mobilekit.module.atlaskit.R

/**
 * [ReplacementSpan] based tag view that aligns like a classic TextView tag. Cursor positions are
 * based on the actual CharSequence, so it's possible to have odd-looking cursor positions
 * (eg. inside the middle of a tag).
 *
 * To manage this, use a [MultiSelectInputConnectionWrapper] to manage the cursor position.
 *
 * @property tagText The text displayed in the tag.
 * @property tagId An ID attached to this tag.
 * @property isFocused - Whether the tag is focused; a focused tag is drawn with a border.
 * @property appearance The appearance of the tag, refer to [TagView.Appearance].
 * @property shape - The shape of the tag, refer to [BaseAppearance.Shape].
 *
 * @see TagView
 *
 */
open class TagSpan(
    context: Context,
    private val tagText: String,
    val tagId: String,
    private val isFocused: Boolean = false,
    appearance: TagView.Appearance = TagView.Appearance.standard,
    shape: BaseAppearance.Shape = BaseAppearance.Shape(10F)
) : ReplacementSpan() {

    /**
     * Called with this span after startDrawable is assigned; while null, nothing is told about the
     * change.
     */
    var refreshListener: ((TagSpan) -> Unit)? = null

    // Notify the refresh listener whenever the drawable changes.
    var startDrawable: Drawable? = null
        set(value) {
            field = value
            // The listener runs after the field is stored, so it sees the new drawable that
            // getSize and draw will now measure.
            refreshListener?.invoke(this)
        }

    private val tagBackground: GradientDrawable
    private val isRtl: Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Resolves the theme attribute with reference resolution on and takes its raw data as the
     * focused border colour.
     */
    @ColorInt
    private val borderColorSelected: Int = run {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.tagSelectedBorderColor, value, true)
        value.data
    }

    @ColorInt
    private val textColor: Int
    private val borderWidth: Int
    private val horizontalMargin: Int
    private val horizontalPadding: Int
    private val tagHeight: Int
    private val fixedTextSize: Float
    private val startDrawableSize: Int
    private val startDrawablePadding: Int
    private val bgRect = Rect()

    init {
        val resources = context.resources

        textColor = ResourcesCompat.getColor(resources, appearance.textColor, context.theme)
        borderWidth = resources.getDimensionPixelSize(R.dimen.ak_tag_focused_border_width)
        horizontalMargin = resources.getDimensionPixelSize(R.dimen.ak_tag_span_horizontal_margin)
        horizontalPadding = resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_side_padding)
        resources.getDimensionPixelSize(R.dimen.ak_tag_bottom_padding)
        tagHeight = resources.getDimensionPixelSize(R.dimen.ak_tag_height)
        fixedTextSize = resources.getDimension(R.dimen.ak_base_appearance_text_view_text_size)
        startDrawableSize = resources.getDimensionPixelSize(R.dimen.ak_tag_start_drawable_size)
        startDrawablePadding = resources.getDimensionPixelSize(R.dimen.ak_tag_start_padding)

        // The stroke is added only when focused, so unfocused tags keep whatever border the
        // appearance gives them.
        tagBackground = appearance.createBackground(context, shape)

        if (isFocused) {
            tagBackground.setStroke(borderWidth, borderColorSelected)
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The paint passed in carries the surrounding text's size, so it is overwritten before
        // measuring.
        paint.textSize = fixedTextSize
        // Example: text 40.4px, padding 8, margin 4, no drawable, border 2 gives 40.4 + 24 = 64.4,
        // rounded to 64, plus 4 = 68.
        return Math.round(measureText(paint, tagText, 0, tagText.length))
            .plus(borderWidth * 2)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = fixedTextSize

        val textWidth = paint.measureText(tagText, 0, tagText.length).toInt()
        val drawableSpace = when {
            startDrawable != null -> startDrawableSize.plus(startDrawablePadding)
            else -> 0
        }
        // On the first line (top == 0) the baseline is lifted by borderWidth.
        val minusBorderTop = y - when {
            top == 0 -> borderWidth
            else -> 0
        }

        // Unfocused tags are inset by borderWidth on the left and top, while focused tags start at
        // the edge and grow by the border on the right and bottom. With top 0, border 2 and height
        // 24, unfocused spans 2..26 and focused spans 0..28.
        val leftStart = x.toInt().plus(horizontalMargin).plus(if (isFocused) 0 else borderWidth)
        val topStart = top.plus(if (isFocused) 0 else borderWidth)
        val rightEnd = leftStart.plus(textWidth)
            .plus(horizontalPadding * 2)
            .plus(if (isFocused) borderWidth else 0)
            .plus(drawableSpace)
        val bottomEnd = topStart.plus(tagHeight)
            .plus(if (isFocused) borderWidth * 2 else 0)
        // One Rect is reused for every draw instead of allocating per frame.
        bgRect.set(leftStart, topStart, rightEnd, bottomEnd)
        tagBackground.bounds = bgRect
        tagBackground.draw(canvas)

        // draw the optional drawable
        if (startDrawable != null) {
            val startAdditional = when {
                // In RTL the drawable is pushed past padding, text and drawable padding so it sits
                // after the text; in LTR the offset is 0.
                isRtl -> horizontalPadding + textWidth + startDrawablePadding.plus(if (isFocused) 0 else borderWidth)
                else -> 0
            }
            // Example in LTR: x 0, margin 4, border 2, drawable padding 4 gives a left edge of 10.
            val rectStart = x.toInt().plus(horizontalMargin).plus(borderWidth).plus(startAdditional).plus(startDrawablePadding)
            val rectWidth = startDrawableSize
            val rectTop = top.plus(borderWidth).plus(startDrawablePadding)
            val rectEnd = rectStart.plus(rectWidth)
            // The drawable is square, startDrawableSize on each side.
            val rectBottom = rectTop.plus(rectWidth)
            startDrawable!!.setBounds(rectStart, rectTop, rectEnd, rectBottom)
            startDrawable!!.draw(canvas)
        }

        // Text starts after padding, margin and border; only in LTR is it shifted right by the
        // drawable's space, so in RTL the text stays left of the drawable.
        canvas.drawText(
            tagText,
            0,
            tagText.length,
            x.plus(horizontalPadding)
                .plus(horizontalMargin)
                .plus(borderWidth)
                .plus(if (!isRtl) drawableSpace else 0),
            minusBorderTop.toFloat(),
            paint
        )
    }

    /**
     * Width is the text plus padding and margin on both sides, plus drawable size and padding when
     * a drawable is set.
     */
    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
            .plus((horizontalPadding + horizontalMargin) * 2)
            .plus(
                when {
                    startDrawable != null -> startDrawableSize.plus(startDrawablePadding)
                    else -> 0
                }
            )
    }
}
