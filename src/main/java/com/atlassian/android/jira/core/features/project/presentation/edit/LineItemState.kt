/*
 * Names the four states a line item can be in.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

enum class LineItemState {
    VIEW, LOADING, EDIT, ERROR
}
