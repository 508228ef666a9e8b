/*
 * Wire values of the major-incident permissions, mapped by Gson from their exact string names.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.google.gson.annotations.SerializedName

enum class JsdMajorIncidentPermissionResponse {
    @SerializedName("CREATE")
    CREATE
}
