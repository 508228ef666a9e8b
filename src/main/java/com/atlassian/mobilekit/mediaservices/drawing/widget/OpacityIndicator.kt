package com.atlassian.mobilekit.mediaservices.drawing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Shows the opacity picked in the drawing screen's colour settings.
 */
class OpacityIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
