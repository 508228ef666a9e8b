/*
 * A shimmer layout that inflates a box layout into itself and tints the box image's background
 * with a color read from styled attributes.
 */
package com.atlassian.mobilekit.module.core.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.atlassian.mobilekit.module.profiles.R
import com.atlassian.mobilekit.module.profiles.databinding.MkProfileShimmerBoxBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

class ShimmerBoxView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Gives Java callers, such as layout inflation, the two-argument constructor that Kotlin
     * default arguments alone do not create.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val binding = MkProfileShimmerBoxBinding.inflate(LayoutInflater.from(context), this)
        // Values come from attrs first, then the theme's shimmerBoxViewStyle, then the
        // ShimmerBoxViewStyle style.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShimmerBoxView,
            R.attr.shimmerBoxViewStyle,
            R.style.ShimmerBoxViewStyle
        )
        binding.shimmerBoxImage.background.let {
            if (it is GradientDrawable) {
                // Only a GradientDrawable background is tinted, and boxColor falls back to B300.
                it.setColor(typedArray.getColor(R.styleable.ShimmerBoxView_boxColor, context.getColor(AtlaskitR.color.B300)))
            }
        }
        typedArray.recycle()
    }
}
