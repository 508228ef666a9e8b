/*
 * Header row model; its title alone decides both identity and content equality, so renaming makes
 * a new item.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

data class JsdHeader(val title: String) : JsdItemModel() {
    companion object {
        val isContentTheSame: Equals<JsdHeader> = object : Equals<JsdHeader> {
            override fun JsdHeader.isEqual(that: JsdHeader): Boolean = title == that.title
        }
        val isItemTheSame: Equals<JsdHeader> = isContentTheSame
    }
}
