/*
 * Drawable state sets for the header's collapse indicator: expanded adds state_expanded, collapsed
 * is empty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.presentation

import com.atlassian.jira.infrastructure.ui.R

internal val EXPANDED_STATE = intArrayOf(R.attr.state_expanded)

internal val COLLAPSED_STATE = intArrayOf()
