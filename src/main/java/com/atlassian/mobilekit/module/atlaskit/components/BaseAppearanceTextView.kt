/*
 * A single-line, vertically centred text view whose padding and text size come from dimension
 * resources and whose text colour and background come from its appearance. Assigning appearance
 * stores it and reapplies it. The constructor applies the initial appearance itself, so a
 * subclass's onAppearanceUpdated first runs while the superclass is still initialising, before any
 * subclass properties are set.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

/**
 * A one-line text view whose text colour and background come from an [appearance]: setting one
 * rebuilds the background and calls [onAppearanceUpdated].
 */
abstract class BaseAppearanceTextView<T : BaseAppearance>(
    initialAppearance: T,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val shape: BaseAppearance.Shape = BaseAppearance.Shape(3f)
) : SecureTextView(context, attrs, defStyleAttr) {

    var appearance: T = initialAppearance
        set(value) {
            field = value
            applyAppearance(value)
        }

    init {
        val resources = context.resources
        setPaddingRelative(
            resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_side_padding),
            resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_top_padding),
            resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_side_padding),
            resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_bottom_padding)
        )
        // The size is passed as pixels because getDimension already returns a pixel value.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ak_base_appearance_text_view_text_size))
        maxLines = 1
        gravity = Gravity.CENTER_VERTICAL
        applyAppearance(initialAppearance)
    }

    private fun applyAppearance(appearance: T) {
        // A new drawable is built on each apply, using the shape fixed at construction, which has
        // 3dp corners by default.
        background = appearance.createBackground(context, shape)
        onAppearanceUpdated(appearance)
    }

    protected abstract fun onAppearanceUpdated(newAppearance: T)
}
