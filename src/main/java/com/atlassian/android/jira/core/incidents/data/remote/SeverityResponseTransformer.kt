/*
 * Converts a severity response into the domain Severity through a transformer that can be
 * injected.
 */
package com.atlassian.android.jira.core.incidents.data.remote

import com.atlassian.android.jira.core.incidents.domain.Severity
import javax.inject.Inject

internal class SeverityResponseTransformer @Inject constructor() {
    /**
     * Arguments are positional, so defaultLabel must come before value.
     */
    fun SeverityResponse.toModel() = Severity(
        defaultLabel, value
    )
}
