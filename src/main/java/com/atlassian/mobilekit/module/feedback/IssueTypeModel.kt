/*
 * Feedback issue types, each with a label string and the JiraIssueType sent; HowDoI sends SUPPORT.
 */
package com.atlassian.mobilekit.module.feedback

enum class IssueTypeModel(val labelResId: Int, val issueType: JiraIssueType) {
    Bug(R.string.mk_fb_feedback_type_bug, JiraIssueType.BUG),
    Improvement(R.string.mk_fb_feedback_type_improvement, JiraIssueType.IMPROVEMENT),
    HowDoI(R.string.mk_fb_feedback_type_how_do_i, JiraIssueType.SUPPORT)
}
