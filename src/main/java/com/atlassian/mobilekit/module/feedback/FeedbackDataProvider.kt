package com.atlassian.mobilekit.module.feedback

/**
 * Supplies what the app adds to each piece of feedback: extra description, issue type, custom
 * fields and who is sending it.
 */
interface FeedbackDataProvider {
    val additionalDescription: String
    val issueType: JiraIssueType
    val customFieldsData: Map<String, Any>
    val customerInformation: CustomerInformation
}
