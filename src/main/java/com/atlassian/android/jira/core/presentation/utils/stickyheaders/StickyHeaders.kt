/*
 * Lets a list source mark which positions are sticky headers, with separate hooks to prepare and
 * reset a header view.
 */
package com.atlassian.android.jira.core.presentation.utils.stickyheaders

import android.view.View

interface StickyHeaders {

    fun isStickyHeader(position: Int): Boolean

    interface ViewSetup {
        fun setupStickyHeaderView(stickyHeader: View)
        fun teardownStickyHeaderView(stickyHeader: View)
    }
}
