/*
 * An item view that supplies both drag flags and swipe flags.
 */
package com.atlassian.android.jira.core.common.internal.presentation.drag

interface DragAndSwipeItemView : DragItemView, SwipeItemView
