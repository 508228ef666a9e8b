package com.atlassian.android.jira.core.common.internal.presentation

import androidx.annotation.IdRes

/**
 * Implemented by fragments that react to a long press on their tab item view.
 */
interface LongPressTabFragment {
    fun onTabLongPress(@IdRes tabItemViewId: Int)
}
