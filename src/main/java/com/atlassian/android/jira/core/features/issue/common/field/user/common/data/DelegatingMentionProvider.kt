/*
 * Adapts a JiraMentionProvider to the mentions library's MentionProvider, forwarding each query
 * together with the project and issue keys held on this object.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data

import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionProvider
import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse
import java.util.concurrent.Future

class DelegatingMentionProvider(private val provider: JiraMentionProvider) : MentionProvider {

    // passed along with every mention query
    lateinit var issueKey: String
    /**
     * Both keys are lateinit, so queryMentions throws UninitializedPropertyAccessException unless
     * they are assigned first; issueKey may be empty.
     */
    lateinit var projectKey: String

    override fun queryMentions(query: String): Future<MentionsResponse?> {
        return provider.getMentionsAsFuture(query, projectKey, issueKey)
    }

    fun queryById(id: String): Future<Mention> {
        return provider.getByIdAsFuture(id)
    }
}
