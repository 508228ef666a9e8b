package com.atlassian.jira.feature.issue.presentation

/**
 * Thrown when the signed-in user may not do what was asked (the site refused it, or the user's
 * permissions do not allow it). Subclasses are treated the same way.
 */
open class JiraPermissionDeniedException(message: String? = null) : RuntimeException(message)
