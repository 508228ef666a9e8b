/*
 * The direction a board column moves, one position left or right.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.reorder.presentation

enum class ReorderColumnDirection {
    LEFT, RIGHT
}
