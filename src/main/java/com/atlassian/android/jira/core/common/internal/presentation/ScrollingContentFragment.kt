package com.atlassian.android.jira.core.common.internal.presentation

/**
 * Implement [scrollToTop] to give fragment an opportunity to scroll its internal ui to the top.
 */
interface ScrollingContentFragment {

    fun scrollToTop()

}
