/*
 * Abstracts a user lookup that turns a query into one list of users.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User
import rx.Single

interface SearchUsers {
    fun execute(query: String): Single<List<User>>
}
