/*
 * Draws a small all-caps label whose colours come from an Appearance and whose text size comes
 * from a LozengeSize. The init block reads the XML attributes once and applies them through the
 * same setters code uses. onAppearanceUpdated sets the text colour for an appearance, and
 * Appearance itself builds the background by filling the base class's shape with its own colour.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorRes
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * A small all-caps status label: its appearance gives the text and background colours, its size
 * the text size.
 */
class LozengeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.akLozengeStyle
) : BaseAppearanceTextView<LozengeView.Appearance>(Appearance.DEFAULT, context, attrs, defStyleAttr) {

    init {
        isAllCaps = true
        obtainStyledAttributes(attrs, R.styleable.LozengeView, defStyleAttr) {
            // A missing or unknown value keeps the default appearance and size.
            Appearance.values().getOrNull(it.getInt(R.styleable.LozengeView_lozengeAppearance, -1))
                ?.let { value -> appearance = value }
            LozengeSize.values().getOrNull(it.getInt(R.styleable.LozengeView_size, -1))
                ?.let { value -> setSize(value) }
            // multiline lifts the line cap. Without it, maxLines stays at whatever the style or
            // base class set.
            if (it.getBoolean(R.styleable.LozengeView_multiline, false)) {
                maxLines = Int.MAX_VALUE
            }
        }
    }

    /**
     * DEFAULT reads a dimension already converted to pixels, hence COMPLEX_UNIT_PX. SMALL is a
     * fixed 11sp that still scales with the user's font setting.
     */
    fun setSize(size: LozengeSize) {
        when (size) {
            LozengeSize.DEFAULT -> setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.ak_base_appearance_text_view_text_size)
            )
            LozengeSize.SMALL -> setTextSize(TypedValue.COMPLEX_UNIT_SP, SMALL_TEXT_SIZE_SP)
        }
    }

    override fun onAppearanceUpdated(newAppearance: Appearance) {
        // Only the text colour is set here, resolved against the current theme. The background
        // colour comes from Appearance.createBackground.
        setTextColor(resources.getColor(newAppearance.textColor, context.theme))
    }

    /**
     * Read from XML by ordinal, so DEFAULT is 0 and SMALL is 1.
     */
    enum class LozengeSize {
        DEFAULT,
        SMALL
    }

    /**
     * The subtle appearances tell a state (success, removed, in progress, new, moved); the bold
     * ones are plain colours.
     */
    enum class Appearance(
        @ColorRes val textColor: Int,
        @ColorRes private val backgroundColor: Int
    ) : BaseAppearance {
        /**
         * The position of each constant is its XML value, because lozengeAppearance is read as an
         * ordinal: DEFAULT is 0 and PURPLE is 10. Reordering or inserting constants changes what
         * existing layouts show.
         */
        DEFAULT(R.color.N500, R.color.N40),
        SUCCESS(R.color.G500, R.color.G50),
        REMOVED(R.color.R500, R.color.R50),
        IN_PROGRESS(R.color.B500, R.color.B50),
        NEW(R.color.P500, R.color.P50),
        MOVED(R.color.Y500, R.color.Y50),
        GREY(R.color.N0, R.color.N500),
        GREEN(R.color.N0, R.color.G400),
        BLUE(R.color.N0, R.color.B400),
        ORANGE(R.color.N800, R.color.Y400),
        PURPLE(R.color.N0, R.color.P400);

        /**
         * Starts from the base drawable for the requested shape and fills it with this
         * appearance's background colour.
         */
        override fun createBackground(context: Context, shape: BaseAppearance.Shape): GradientDrawable =
            super.createBackground(context, shape).apply {
                setColor(context.resources.getColor(backgroundColor, context.theme))
            }
    }

    private companion object {
        const val SMALL_TEXT_SIZE_SP = 11f
    }
}
