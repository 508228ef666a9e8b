/*
 * Abstraction over fetching the raw mobile config over REST.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.RestConfig

interface RestMobileConfigClient {
    suspend fun getMobileApiConfig(): RestConfig
}
