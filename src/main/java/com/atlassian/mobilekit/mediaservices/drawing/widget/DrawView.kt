package com.atlassian.mobilekit.mediaservices.drawing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The canvas of the drawing screen.
 */
class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
