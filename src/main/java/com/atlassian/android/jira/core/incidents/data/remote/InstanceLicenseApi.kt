package com.atlassian.android.jira.core.incidents.data.remote

import retrofit2.http.GET

/**
 * The site's licensed applications, from the platform's REST API.
 */
interface InstanceLicenseApi {

    @GET("api/3/instance/license")
    suspend fun getLicense(): InstanceLicenseResponse
}

data class InstanceLicenseResponse(
    val applications: List<LicensedApplicationResponse> = emptyList()
)

/**
 * An application of the site, e.g. id "jira-servicedesk" on plan "PAID" or "FREE".
 */
data class LicensedApplicationResponse(
    val id: String?,
    val plan: String?
)
