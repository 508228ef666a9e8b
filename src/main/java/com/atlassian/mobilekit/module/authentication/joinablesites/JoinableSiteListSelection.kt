package com.atlassian.mobilekit.module.authentication.joinablesites

/** The selection in the joinable sites list: none, or the row at [Selected.position]. */
sealed class JoinableSiteListSelection

data object NotSelected : JoinableSiteListSelection()

data class Selected(val position: Int, val item: JoinableSiteSelection) : JoinableSiteListSelection()
