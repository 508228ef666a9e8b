/*
 * When the view is inflated with attributes, it reads its tooltip string once during construction
 * and passes it to TooltipCompat.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TooltipCompat

import com.atlassian.mobilekit.editor.core.R

// Provides a way of setting tooltips via XML
open class TooltipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // Views built in code pass null attrs, so no tooltip is set for them.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.TooltipImageView, defStyleAttr, 0).apply {
                try {
                    val tooltip = getString(R.styleable.TooltipImageView_tooltip)
                    // A missing attribute leaves any tooltip set elsewhere untouched.
                    if (tooltip != null) {
                        TooltipCompat.setTooltipText(this@TooltipImageView, tooltip)
                    }
                } finally {
                    // recycle sits in finally so the TypedArray is released even if reading the
                    // string throws.
                    recycle()
                }
            }
        }
    }
}
