/*
 * Renders a count badge as a pill-shaped text view, or as a small filled dot when value is null.
 * The appearance setter pushes the text, background and dot colors into the view and into the
 * shared GradientDrawable and Paint. The max and value setters decide whether the visible text
 * must change, then call updateTextViewWithNewValue, which formats the number, caps it at max and
 * removes or restores the background. onDraw reads the same value to choose between normal text
 * drawing and the centered dot. Init applies the defaults, then the XML attributes, then one final
 * text update.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.androidextensions.resolveScaledDimen
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import java.text.NumberFormat

/**
 * This class sets up a TextView that looks like a badge in our Design System.
 */
class BadgeView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    SecureTextView(context, set, defStyleAttr) {

    /**
     * One drawable instance is kept so updateTextViewWithNewValue can restore it after dot mode
     * has cleared the background, and so appearance changes recolor it in place.
     */
    private val backgroundDrawable = GradientDrawable()
    private val dotPaint = Paint()
    private val dotBounds = RectF()

    /**
     * Setting this resolves the three color resources against the current theme and applies them
     * at once; the stored enum is not read again when drawing.
     */
    var appearance: Appearance =
        Appearance.DEFAULT
        set(value) {
            field = value

            setTextColor(resources.getColor(appearance.textColor, context.theme))
            backgroundDrawable.setColor(resources.getColor(appearance.backgroundColor, context.theme))
            dotPaint.color = resources.getColor(appearance.dotColor, context.theme)
        }

    /**
     * Negative maxima are ignored. Text is refreshed only when the current value overflows the old
     * or the new cap: with value 150, changing max from 99 to 200 rewrites the text, while with
     * value 50, changing max from 99 to 60 leaves it as is.
     */
    var max = BADGE_MAX_DEFAULT
        set(newMax) {
            if (newMax < 0) return

            if (field != newMax) {
                val previousValue = value
                // if the value is out of range under the old or the new max,
                // we need to update the text
                val updateText = if (previousValue != null) {
                    (field < previousValue || newMax < previousValue)
                } else false

                field = newMax

                if (updateText) updateTextViewWithNewValue()
            }
        }

    /**
     * Negative numbers are ignored, and null switches the badge to the dot. When both the old and
     * new values exceed max, the capped text is already right, so with max 99 a change from 150 to
     * 200 skips the text update.
     */
    var value: Int? = BADGE_VALUE_DEFAULT
        set(newValue) {
            if (newValue != null && newValue < 0) return

            if (field != newValue) {
                // by default, we will update the text
                var updateText = true
                // unless both the new value and the current value are out of range
                if (newValue != null) {
                    val previousValue = field

                    if (previousValue != null && (max < previousValue) && newValue > max) {
                        updateText = false
                    }
                }

                field = newValue

                if (updateText) updateTextViewWithNewValue()
            }
        }

    init {
        init(context, set, defStyleAttr)
    }

    private fun init(
        context: Context,
        set: AttributeSet?,
        defStyleAttr: Int
    ) {
        // A corner radius of half the badge height turns the background into a pill shape.
        backgroundDrawable.cornerRadius = context.resolveScaledDimen(BADGE_HEIGHT_SP) / 2f
        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL

        minWidth = context.resolveScaledDimen(BADGE_MIN_WIDTH_SP)
        gravity = Gravity.CENTER
        background = backgroundDrawable
        setPadding(context.resolveScaledDimen(BADGE_SIDE_PADDING), 0, context.resolveScaledDimen(BADGE_SIDE_PADDING), 0)
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)
        setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)

        // Assigning through the setter applies the default colors even when no XML appearance is
        // given.
        appearance =
            Appearance.DEFAULT

        obtainStyledAttributes(
            set, R.styleable.BadgeView, defStyleAttr
        ) {
            appearance =
                Appearance.fromXmlAttr(
                    it.getInt(
                        R.styleable.BadgeView_badgeAppearance,
                        0
                    )
                )

            // Max is read before value so that the value setter compares against the XML cap.
            max = it.getInt(R.styleable.BadgeView_badgeMax, BADGE_MAX_DEFAULT)

            value = it.getInt(R.styleable.BadgeView_badgeValue, BADGE_VALUE_DEFAULT)

            // The dot flag overrides any badgeValue given in XML.
            if (it.getBoolean(R.styleable.BadgeView_showDot, false)) value = null
        }

        // Needed because the value setter does nothing when the value equals the current one, such
        // as the default 0 on a fresh view, which would otherwise leave the text unset.
        updateTextViewWithNewValue()
    }

    enum class Appearance(
        val xmlValue: Int,
        val backgroundColor: Int,
        val textColor: Int,
        val dotColor: Int
    ) {
        DEFAULT(
            xmlValue = 0,
            backgroundColor = R.color.N30,
            textColor = R.color.N800,
            dotColor = R.color.N800
        ),
        PRIMARY(
            xmlValue = 1,
            backgroundColor = R.color.B400,
            textColor = R.color.N0,
            dotColor = R.color.B400
        ),
        PRIMARY_INVERTED(
            xmlValue = 2,
            backgroundColor = R.color.B50,
            textColor = R.color.B500,
            dotColor = R.color.B50
        ),
        ADDED(
            xmlValue = 3,
            backgroundColor = R.color.G50,
            textColor = R.color.G500,
            dotColor = R.color.G500
        ),
        REMOVED(
            xmlValue = 4,
            backgroundColor = R.color.R50,
            textColor = R.color.R500,
            dotColor = R.color.R500
        );

        companion object {
            /**
             * Returns the entry whose xmlValue matches, or DEFAULT for any unknown number.
             */
            fun fromXmlAttr(xmlValue: Int): Appearance {
                values().forEach {
                    if (it.xmlValue == xmlValue) return it
                }
                // default
                return DEFAULT
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A null value means dot mode, where an oval is drawn centered in the view instead of
        // text. Its size comes from resolveScaledDimen(8f); with width 40 and a 16-pixel dot, left
        // is 12 and right is 40 minus 12, which is 28.
        if (value == null) {
            canvas?.let {
                val dotSize = context.resolveScaledDimen(8f)
                dotBounds.left = (width - dotSize) / 2f
                dotBounds.top = (height - dotSize) / 2f
                dotBounds.right = width - dotBounds.left
                dotBounds.bottom = height - dotBounds.top

                it.drawOval(dotBounds, dotPaint)
            }
        } else {
            super.onDraw(canvas)
        }
    }

    private fun updateTextViewWithNewValue() {
        // Values above max show the ak_max string formatted with max, other values use the
        // locale's integer format, and null yields the dot text constant.
        val display = value?.let {
            if (it > max) {
                context.getString(
                    R.string.ak_max,
                    NumberFormat.getIntegerInstance().format(max)
                )
            } else NumberFormat.getIntegerInstance().format(value)
        } ?: DOT_STRING_REPRESENTATION

        text = display

        // The pill background is removed in dot mode, since onDraw paints the dot, and is put back
        // when leaving it.
        if (value == null) background = null
        else if (background == null) background = backgroundDrawable
    }

    private companion object {
        const val BADGE_MAX_DEFAULT = 99
        const val BADGE_VALUE_DEFAULT = 0
        const val BADGE_HEIGHT_SP = 20f
        const val BADGE_MIN_WIDTH_SP = 20f
        const val BADGE_SIDE_PADDING = 6f
        const val DEFAULT_TEXT_SIZE_SP = 12f
        const val DOT_STRING_REPRESENTATION = ""
    }
}
