/*
 * Each user becomes a mention through one MentionBuilder call. The builder defaults to
 * DefaultMentionBuilder, and another can be passed in to change how a user turns into a mention.
 */
package com.atlassian.jira.feature.issue.remotedatasource.users

import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.DefaultMentionBuilder
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.MentionBuilder
import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse

/**
 * Turns the users a mention search found into mentions, in the order found.
 */
class RestUserMentionTransformer(
    private val mentionBuilder: MentionBuilder = DefaultMentionBuilder()
) {
    /**
     * An empty user list gives a response with no mentions. There is one mention per user, so
     * duplicate users stay duplicated.
     */
    fun toAppModel(users: List<RestUser>): MentionsResponse =
        MentionsResponse(users.map(mentionBuilder::build))
}
