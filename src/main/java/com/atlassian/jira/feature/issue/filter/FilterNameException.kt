package com.atlassian.jira.feature.issue.filter

/**
 * A filter name that the server refused (blank, taken or too long); the message is the server's
 * and is shown to the user as it is.
 */
class FilterNameException(override val message: String) : Exception(message)
