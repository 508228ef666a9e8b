/*
 * Groups the agile, mobile and filter REST clients into one value. The injected constructor builds
 * the default implementation of each client from one shared Retrofit instance, while the primary
 * constructor accepts any implementations.
 */
package com.atlassian.android.jira.core.common.internal.data.remote.depricated

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.DefaultRestMobileClient
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.bad_god_restclient_of_badness.RestMobileClient
import com.atlassian.android.jira.core.features.filter.data.remote.DefaultRestFilterClient
import com.atlassian.android.jira.core.features.filter.data.remote.RestFilterClient
import com.atlassian.android.jira.core.features.issue.common.data.remote.DefaultRestAgileClient
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestAgileClient

import javax.inject.Inject
import retrofit2.Retrofit

data class RestClient(
    val agile: RestAgileClient,
    val mobile: RestMobileClient,
    val filters: RestFilterClient
) {

    /**
     * Dependency injection uses this constructor, so all three clients share one Retrofit
     * configuration; equality and copy still come from the primary properties.
     */
    @Inject
    constructor(retrofit: Retrofit) : this(
        DefaultRestAgileClient(retrofit),
        DefaultRestMobileClient(retrofit),
        DefaultRestFilterClient(retrofit)
    )
}
