/*
 * Contract for searching groups by a text query, returning matches asynchronously.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import rx.Single

interface SearchGroups {
    fun execute(query: String): Single<List<Group>>
}
