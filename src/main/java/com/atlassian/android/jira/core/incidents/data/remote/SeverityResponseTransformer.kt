package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.Severity

internal class SeverityResponseTransformer {
    /**
     * The arguments are positional, so their order must match Severity's constructor.
     */
    fun SeverityResponse.toModel() = Severity(
        defaultLabel, value
    )
}
