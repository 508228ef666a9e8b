/*
 * Models the two kinds of rows in the builds list, a build or a provider header, and gives each a
 * string id.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.builds

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.Build
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.BuildProvider

sealed class BuildLineItem {

    /**
     * The id is forwarded from the wrapped domain object rather than stored, so it always matches
     * it.
     */
    abstract val id: String

    data class BuildItem(
        val build: Build
    ) : BuildLineItem() {
        override val id: String
            get() = build.id
    }

    /**
     * A null instanceName makes the header row hide its instance label.
     */
    data class ProviderItem(
        val buildProvider: BuildProvider,
        val instanceName: String?
    ) : BuildLineItem() {
        override val id: String
            get() = buildProvider.id
    }
}
