/*
 * One callback per issue menu action, each taking no arguments and returning nothing, so an
 * implementer decides what every menu entry does when clicked.
 */
package com.atlassian.android.jira.core.features.issue.view.menu

interface MenuItemClick {

    fun addChildClick()

    fun addWebLinkClick()

    fun subTaskClick()

    fun cloneClick()

    fun assignToParentClick()

    fun deleteClick()

    fun flagClick()

    fun editCardCoverClick()

    fun dismissClick()

    fun linkAlertsClick()

    fun linkIssueClick()

    fun logWorkClick()

    fun shareClick()

    fun copyClick()
}
