/*
 * An image view that reads an optional tooltip attribute from XML and registers it through
 * TooltipCompat.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.res.use
import com.atlassian.mobilekit.fabric.shared.R

open class TooltipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        attrs?.let {
            // Runs only when inflated with attributes; use recycles the TypedArray, and a missing
            // tooltip string leaves the view without one.
            context.obtainStyledAttributes(it, R.styleable.TooltipImageView, defStyleAttr, 0).use {
                it.getString(R.styleable.TooltipImageView_tooltip)?.let { tooltipText ->
                    TooltipCompat.setTooltipText(this, tooltipText)
                }
            }
        }
    }
}
