/*
 * Wraps the given JiraMentionProvider in one DelegatingMentionProvider and returns that same
 * instance from every createProvider call. Keys set later through setProjectAndIssueKey therefore
 * reach providers handed out earlier.
 */
package com.atlassian.android.jira.core.common.internal.util.jira

import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.DelegatingMentionProvider
import com.atlassian.mobilekit.module.mentions.MentionProvider

open class MentionServiceFactory(provider: JiraMentionProvider) {

    private val delegatingProvider = DelegatingMentionProvider(provider)

    fun createProvider(): MentionProvider = delegatingProvider

    /**
     * If projectKey or issueKey are unknown their values must be set to empty string.
     */
    fun setProjectAndIssueKey(projectKey: String, issueKey: String = "") {
        delegatingProvider.projectKey = projectKey
        delegatingProvider.issueKey = issueKey
    }
}
