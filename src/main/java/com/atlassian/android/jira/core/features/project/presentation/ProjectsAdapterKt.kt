/*
 * View type ids shared by getItemViewType and onCreateViewHolder.
 */
package com.atlassian.android.jira.core.features.project.presentation

internal const val VIEW_TYPE_HEADER = 0
internal const val VIEW_TYPE_PROJECT = 1
internal const val VIEW_TYPE_LOADING_PROJECT = 2
