/*
 * Defines a way to obtain the current user's Myself data as a Flow.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.Myself
import com.atlassian.android.jira.core.common.internal.data.DataSource
import kotlinx.coroutines.flow.Flow

interface MyselfProvider {

    /**
     * The caller picks the ResultSource, and each result arrives wrapped in a DataSource.
     */
    fun getMyself(resultSource: ResultSource): Flow<DataSource<Myself>>
}
