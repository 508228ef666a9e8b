/*
 * Identifies one extension module by its add-on key and module key, together with an options
 * string and origin, in Java-serializable form.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

import java.io.Serializable

data class IssueExtensionPanel(
    val addonKey: String,
    val moduleKey: String,
    val options: String,
    val issueExtensionOrigin: IssueExtensionOrigin
) : Serializable {
    companion object {
        /**
         * A fixed version ID lets stored panels deserialize across compatible class changes.
         */
        private const val serialVersionUID = 2636270010548659095L
    }
}
