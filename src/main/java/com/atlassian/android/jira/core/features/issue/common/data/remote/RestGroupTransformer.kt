/*
 * Maps each RestGroup to a Group carrying its name and groupId, keeping list order; the extension
 * is callable only with an instance in scope.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.jira.feature.issue.remotedatasource.data.RestGroup
import javax.inject.Inject

class RestGroupTransformer @Inject constructor() {
    fun List<RestGroup>.toAppModel(): List<Group> = map {
        Group(it.name, it.groupId)
    }
}
