package com.atlassian.mobilekit.editor.toolbar.internal.link.data

/**
 * The graphQLType values of a v3 activity's data that the link dialog can show.
 */
internal enum class GraphQLDataType(val entry: String) {
    CONFLUENCEPAGE("ConfluencePage"),
    JIRAISSUE("JiraIssue")
}
