/*
 * Contract for loading the request types offered for an issue and saving the chosen one, both as
 * RxJava Singles.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import rx.Single

interface RequestTypeProvider {
    fun getRequestTypes(issueId: Long): Single<List<RequestType>>
    fun saveRequestTypes(issueId: Long, requestTypeId: Long): Single<Unit>
}
