/*
 * Converts REST issue-extension payloads into the app's extension models. toAppModel keeps every
 * glance but only the content panels flagged for native apps, and per-item converters build the
 * panels, icons, statuses and dynamic content. For a glance, the origin parsed from its iframe
 * panel's options becomes the base URL for resolving dynamic-content icon URLs through getIconUrl.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.di.gson
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceDynamicContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.GlanceStatus
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContentPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionIcon
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionModuleType
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionOrigin
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensionPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlance
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestGlanceDynamicContent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestGlanceStatus
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueContentPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensionIcon
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensionPanel
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.RestIssueGlance

open class DefaultRestIssueExtensionsTransformer : RestIssueExtensionsTransformer {

    override fun RestIssueExtensions.toAppModel(): IssueExtensions {
        val glances = this.glances.map { it.toModel() }

        // Content panels without jiraNativeAppsEnabled are dropped here, while glances are kept
        // whatever that flag says and only carry it through.
        val contentPanels = this.contentPanels.filter { it.jiraNativeAppsEnabled }
            .map { it.toModel() }

        return IssueExtensions(glances, contentPanels)
    }

    internal fun RestIssueContentPanel.toModel(): IssueContentPanel {
        return IssueContentPanel(
            name = name,
            module = iframe.toModel(),
            icon = icon.toModel(),
            type = IssueExtensionModuleType.from(type),
            tooltip = tooltip,
            showByDefault = showByDefault,
            jiraNativeAppsEnabled = jiraNativeAppsEnabled
        )
    }

    internal fun RestIssueGlance.toModel(): IssueGlance {
        // The panel is converted first because its parsed origin supplies the base URL for the
        // dynamic-content icon.
        val panel = iframe.toModel()
        val baseUrl = panel.issueExtensionOrigin.origin

        // Missing text content becomes an empty string. The glance's own icon is converted without
        // a base URL argument, while only the dynamic-content icon gets the iframe origin.
        return IssueGlance(
            name,
            panel,
            icon.toModel(),
            content ?: "",
            IssueExtensionModuleType.from(type),
            status.toModel(),
            dynamicContent?.let {
                // Dynamic content is optional, and when it is absent the glance receives null.
                it.toModel(baseUrl)
            },
            jiraNativeAppsEnabled
        )
    }

    private fun RestIssueExtensionPanel.toModel(): IssueExtensionPanel {
        return IssueExtensionPanel(
            addonKey,
            moduleKey,
            options,
            gson.fromJson(options?.toString(), IssueExtensionOrigin::class.java)
        )
    }

    /**
     * Accepts a null receiver. The URL still goes through getIconUrl with a null url, and alt
     * stays null.
     */
    private fun RestIssueExtensionIcon?.toModel(baseUrl: String = ""): IssueExtensionIcon {
        return IssueExtensionIcon(
            getIconUrl(baseUrl, this?.url),
            this?.alt
        )
    }

    private fun RestGlanceStatus?.toModel(): GlanceStatus {
        // A missing status maps to GlanceStatus.None. Otherwise glanceStatus builds the status
        // from its type and the value's label and type.
        return this?.let {
            glanceStatus(it.type, it.value.label, it.value.type)
        } ?: GlanceStatus.None
    }

    /**
     * If there is an icon, it is resolved against the glance's iframe origin. The status follows
     * the same null-to-None rule as a glance's own status.
     */
    private fun RestGlanceDynamicContent.toModel(baseUrl: String): GlanceDynamicContent {
        return GlanceDynamicContent(
            icon?.let {
                it.toModel(baseUrl)
            },
            content,
            status.toModel()
        )
    }
}
