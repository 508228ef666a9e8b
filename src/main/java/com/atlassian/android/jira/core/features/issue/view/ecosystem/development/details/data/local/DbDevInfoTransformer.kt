/*
 * Converts between the domain DevInfo and the DbDevInfo row, storing both instance lists as JSON
 * strings and the timestamp as a string. The methods are member extensions, so callers must bring
 * a DbDevInfoTransformer into scope, as the local data source does with
 * with(dbDevInfoTransformer).
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local

import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.di.toJson
import com.atlassian.android.jira.core.features.issue.common.field.devinfo.DbDevInfo
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.AuthorizedInstance
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.UnauthorizedInstance
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import org.joda.time.DateTime

class DbDevInfoTransformer @Inject constructor() {

    fun DbDevInfo.toModel(): DevInfo {
        // The anonymous TypeToken subclasses keep the generic element type. Gson needs it to
        // rebuild typed list items rather than untyped maps.
        val authorizedInstancesType = object : TypeToken<ArrayList<AuthorizedInstance>>() {}.type
        val unauthorizedInstancesType = object : TypeToken<ArrayList<UnauthorizedInstance>>() {}.type
        return DevInfo(
            authorizedInstances = authorizedInstancesJson.fromJson<List<AuthorizedInstance>>(authorizedInstancesType!!),
            unauthorizedInstances = unauthorizedInstancesJson.fromJson<List<UnauthorizedInstance>>(unauthorizedInstancesType!!),
            timestamp = DateTime.parse(timestamp)
        )
    }

    fun DevInfo.toDb(issueId: Long): DbDevInfo = DbDevInfo(
        issueId = issueId,
        authorizedInstancesJson = authorizedInstances.toJson(),
        unauthorizedInstancesJson = unauthorizedInstances.toJson(),
        timestamp = DateTime.now().toString()
    )
}
