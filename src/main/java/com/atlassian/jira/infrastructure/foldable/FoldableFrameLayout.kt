package com.atlassian.jira.infrastructure.foldable

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root frame of screens laid out for foldable devices.
 */
class FoldableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
