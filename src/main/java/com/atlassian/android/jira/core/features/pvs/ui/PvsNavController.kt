/*
 * Navigation contract with one call for the backlog and one for the board.
 */
package com.atlassian.android.jira.core.features.pvs.ui

interface PvsNavController {
    fun showBacklog()
    fun showBoard()
}
