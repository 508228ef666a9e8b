package com.atlassian.android.jira.core.common.external.jiraplatform.user.data

import com.atlassian.jira.feature.profile.Group

/**
 * A model representing a user
 */
data class Myself(
        val groups: List<Group>,
        val applicationRoles: List<ApplicationRole>,
        /**
         * The user's time zone id as the server gives it; not kept in the stored form.
         */
        val timeZone: String? = null
)
