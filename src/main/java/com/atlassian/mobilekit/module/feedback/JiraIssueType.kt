package com.atlassian.mobilekit.module.feedback

/**
 * The kind of issue a piece of feedback is filed as.
 */
enum class JiraIssueType {
    BUG,
    IMPROVEMENT,
    SUPPORT
}
