package com.atlassian.android.jira.core.common.internal.util.android

import android.view.View

/**
 * The view itself, then each of its ancestors, as [AscendingViewIterator] walks them.
 */
class AscendingViewSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> = AscendingViewIterator(view)
}
