/*
 * Retrofit declaration of the mobile config GET, resolved against the Retrofit base URL and
 * decoded into RestConfig.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.RestConfig
import retrofit2.http.GET

interface MobileConfigApiInterface {

    @GET("cards/1.0/config")
    suspend fun getMobileApiConfig(): RestConfig
}
