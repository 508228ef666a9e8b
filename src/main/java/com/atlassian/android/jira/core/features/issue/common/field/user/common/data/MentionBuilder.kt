/*
 * Converts one RestUser into a Mention; DefaultMentionBuilder is the implementation shown here.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser
import com.atlassian.mobilekit.module.mentions.Mention

interface MentionBuilder {

    fun build(user: RestUser): Mention
}
