/*
 * Holds an origin string as a Serializable value that IssueExtensionPanel embeds, so the panel's
 * Java serialization relies on it.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

import java.io.Serializable

data class IssueExtensionOrigin(
    val origin: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 2636270010548659096L
    }
}
