/*
 * Implements RestMobileConfigClient by delegating to a MobileConfigApiInterface that Retrofit
 * creates once, when this client is constructed.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.RestConfig
import retrofit2.Retrofit

class DefaultRestMobileConfigClient(retrofit: Retrofit) : RestMobileConfigClient {

    private val apiInterface: MobileConfigApiInterface = retrofit.create(MobileConfigApiInterface::class.java)

    override suspend fun getMobileApiConfig(): RestConfig = apiInterface.getMobileApiConfig()
}
