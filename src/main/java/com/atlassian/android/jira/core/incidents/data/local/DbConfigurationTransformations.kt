/*
 * Converts between the stored configuration row and the Configuration model.
 */
package com.atlassian.android.jira.core.incidents.data.local

import com.atlassian.android.jira.core.incidents.domain.Configuration

class DbConfigurationTransformations {

    fun DbConfiguration.toModel(): Configuration {
        return Configuration(
            isOpsgenieIncidentEnabled,
            isOpsgenieLinked,
            timestamp
        )
    }

    /**
     * Takes projectId because Configuration carries none; arguments are positional, so swapping
     * the two Booleans here would compile and store them wrongly.
     */
    fun Configuration.toEntity(projectId: String): DbConfiguration {
        return DbConfiguration(
            projectId,
            isOpsgenieIncidentEnabled,
            isOpsgenieLinked,
            timestamp
        )
    }
}
